/*
 * Shows the device's PDF files in a list and opens the chosen one in ViewFileActivity. onCreate
 * sets up the ad once, finds the list view and asks for storage permission. The list is filled
 * only from onRequestPermissionsResult, when that permission is granted. A tap passes the chosen
 * file's path under the "path" extra.
 */
package com.fenlatia.pdfreader;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    /**
     * khởi tạo lvfile
     */
    private ListView lvFilePDF;
    /**
     * mảng chứa các file pdf lấy được
     */
    private ArrayList<FileInfo> listFilePDF;
    /**
     * adapter của lvfile
     */
    private AdapterLVFile adapterLVFile;
    private FileUltis fileUltis;
    /**
     * id customize
     */
    public static final int idView = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static flag keeps the interstitial from being rebuilt when the activity is created
        // again in the same process.
        if(!InterestAd.Instance)
        InterestAd.getInstance(this);

        setContentView(R.layout.activity_main);
        // khởi tạo
        init();
        // yêu cầu quyền truy cập file để có thể đọc được file
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The answer arrives later in onRequestPermissionsResult, which is where the list gets
        // loaded.
        ActivityCompat.requestPermissions(this, permissions, idView);

        //gửi inten đến
        lvFilePDF.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                FileInfo fileInfo = adapterLVFile.getItem(i);
                Intent intent = new Intent(MainActivity.this
                        , ViewFileActivity.class);
                // ViewFileActivity reads the file location from the "path" extra.
                intent.putExtra("path",fileInfo.getPath());
                startActivityForResult(intent,idView);
            }
        });
    }

    /**
     * khởi tạo
     */
    public void init(){
        lvFilePDF = findViewById(R.id.lvFilePDF);
        listFilePDF = new ArrayList<>();
        fileUltis = new FileUltis();
    }

    /**
     * load file
     */
    public void setLVFilePDF(){
        // Each call queries storage again and replaces both the list and the adapter.
        listFilePDF = fileUltis.getPdfFileList(this);
        adapterLVFile = new AdapterLVFile(this,R.layout.layout_lv_item,listFilePDF);
        lvFilePDF.setAdapter(adapterLVFile);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case idView:
                // Nếu yêu cầu quyền truy cập đc chấp nhận
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setLVFilePDF();
                } else {
                    // Nếu yêu cầu quyền truy cập bị từ chối
                    Toast.makeText(this, "Permission denied to read your External storage",
                            Toast.LENGTH_LONG).show();

                }
                break;
        }
    }
}
