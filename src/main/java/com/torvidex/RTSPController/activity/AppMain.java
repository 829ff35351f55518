/*
 * Main tabbed screen of the app. onCreate sets the toolbar and opens the DataBaseHandler, seeds
 * the contact table with the built-in cameras when it is empty, and makes sure the capture and
 * video folders exist. It then puts three fragments into a ViewPager and links it to the tab
 * strip. Pressing back asks for confirmation in a dialog before the activity finishes. The options
 * menu opens the About, FAQ or FeedBack activities. The static folder paths are public, and
 * ImageGridAdpater builds its gallery file paths from folder_path.
 */
package com.torvidex.RTSPController.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.torvidex.RTSPController.R;
import com.torvidex.RTSPController.database.DataBaseHandler;
import com.torvidex.RTSPController.fragment.Fragment1;
import com.torvidex.RTSPController.fragment.Fragment2;
import com.torvidex.RTSPController.fragment.Fragment3;
import com.torvidex.RTSPController.model.Contact;

import java.io.File;
import java.util.List;

public class AppMain extends AppCompatActivity {
    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ViewPagerAdapter adapter;

    /**
     * Built once from the external storage root when the class loads. ImageGridAdpater appends
     * bare file names to this value, so it must keep its trailing separator.
     */
    public static String folder_path = Environment.getExternalStorageDirectory()+ "/RTSPCapture/";
    public static String folder_Videopath = Environment.getExternalStorageDirectory()+ "/RTSPVideo/";



    /**
     * Created in onCreate before insertWorldCam runs. Calling insertWorldCam earlier would
     * dereference a null handler.
     */
    DataBaseHandler db;
    public static final String PREFS_NAME = "AOP_PREFS";
/**
 * camera_urls and camera_names are parallel arrays: entry j of one pairs with entry j of the other.
 * insertWorldCam reads camera_names using camera_urls' length, so both must stay the same length.
 */
String camera_urls[] ={"mmsh://live.camstreams.com/cswsrailway?MSWMExt=.asf","http://203.0.113.4:8083/camera16/h264", "http://203.0.113.4:8083/camera17/h264","http://devimages.apple.com/iphone/samples/bipbop/gear1/prog_index.m3u8"};
    String camera_names[] = {"West Somerset Railway SW","Vasilevsky Island","At the Peter and Paul Fortress","Isaac's Cathedral"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_main);

        toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        // This must come before insertWorldCam, which reads and writes through db.
        db = new DataBaseHandler(this);

        // This runs on every launch, but it only inserts rows when the contact table is empty.
        insertWorldCam();


        // mkdirs also creates any missing parent folders. Because of the exists check, repeat
        // launches do nothing here.
        File imagdir = new File(folder_path);
        if (!imagdir.exists()) {
            imagdir.mkdirs();
        }

        File videogdir = new File(folder_Videopath);
        if (!videogdir.exists()) {
            videogdir.mkdirs();
        }


        viewPager = findViewById(R.id.viewpager);
        // The adapter is set before the TabLayout is linked, so the tabs are built from the
        // adapter's pages and titles.
        setupViewPager(viewPager);


        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // The only work the listener does is log the index of the selected page.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.e("pager", position + "");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onBackPressed() {
        final Dialog dialog = new Dialog(AppMain.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.confirm_dialog);


        TextView title = dialog.findViewById(R.id.title);


        Button yes = dialog.findViewById(R.id.yes);
        Button no = dialog.findViewById(R.id.no);


        title.setText("Are you sure you want to exit?");
        // Each getCalibriB call builds a new Typeface from assets.
        GeneralCalls generalCalls = new GeneralCalls(getApplicationContext());
        title.setTypeface(generalCalls.getCalibriB());

        yes.setTypeface(generalCalls.getCalibriB());
        no.setTypeface(generalCalls.getCalibriB());
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialog.show();
    }

    /**
     * Seeds the table from the parallel arrays, but only when getAllContacts returns an empty
     * list. Each index j becomes one Contact with camera_urls[j] and camera_names[j]. With the
     * four entries above, the first launch inserts four rows and later launches insert none. If
     * the table is emptied again, the next launch seeds it again.
     */
    public void insertWorldCam() {
        List<Contact> contact_list=db.getAllContacts();
         if (contact_list.isEmpty()) {
             Log.e("Delete: ", "Teble ..");
            for(int j=0;j<camera_urls.length;j++) {
                Log.d("Insert: ", "Inserting ..");

                Contact contact= new Contact();
                contact.setUrl(camera_urls[j]);
                contact.setName(camera_names[j]);
                db.addContact(contact);
            }
        }

    }



    /**
     * Pages sit in this order: 0 World Camera, 1 My Camera, 2 Gallery. This is the position that
     * onPageSelected logs.
     */
    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new Fragment1(), "World Camera");
        adapter.addFragment(new Fragment2(), "My Camera");
        adapter.addFragment(new Fragment3(), "Gallery");
        viewPager.setAdapter(adapter);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Returns true only when one of the three menu ids matched. Any other id returns false so that
     * other handlers can process the item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handledEvent = true;
        int id = item.getItemId();

       if(id==R.id.about_us){
           Intent i=new Intent(AppMain.this,About.class);
           startActivity(i);
       } else if (id == R.id.faq) {
           Intent in = new Intent(AppMain.this, FAQ.class);
           startActivity(in);
       } else if (id == R.id.feedback) {
           Intent in = new Intent(AppMain.this, FeedBack.class);
           startActivity(in);
       } else {
           handledEvent = false;
       }


        return handledEvent;
    }
}
