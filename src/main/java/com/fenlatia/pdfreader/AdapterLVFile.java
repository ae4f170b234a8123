/*
 * Binds each FileInfo to a row inflated from layout_lv_item, showing a fixed PDF icon, the
 * formatted size and a shortened name. A new row view is inflated on every getView call, and the
 * ViewHolder is only stored as the view's tag.
 */
package com.fenlatia.pdfreader;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class AdapterLVFile extends ArrayAdapter<FileInfo> {

    private ArrayList<FileInfo> arr;
    private Context context;

    private LayoutInflater inflater;

    public AdapterLVFile(@NonNull Context context, @LayoutRes int resource,ArrayList<FileInfo> objects) {
        super(context, resource,objects);
        this.arr = objects;
        this.context = context;
        // The inflater is fetched once here and reused by every getView call.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        FileInfo option = getItem(position);
        ViewHolder viewHolder = new ViewHolder();
        convertView = inflater.inflate(R.layout.layout_lv_item, parent, false);
        viewHolder.icon = convertView.findViewById(R.id.imgIcon);
        viewHolder.tvName = convertView.findViewById(R.id.tvName);
        viewHolder.tvSize = convertView.findViewById(R.id.tvSize);
        convertView.setTag(viewHolder);
        if (option!=null){
            viewHolder.icon.setImageResource(R.drawable.ic_pdf);
            // getSize turns the stored byte count into a label such as "1.50 kb" through
            // FileInfo.getFileLength.
            viewHolder.tvSize.setText(option.getSize());
            String name = option.getName();
            // Names under 33 characters are shown whole; longer ones keep the first 15 and the
            // last 13 characters around "...", so a 40-character name shows characters 0 to 14 and
            // 27 to 39, 31 characters in all.
            if (name.length()<33)
            viewHolder.tvName.setText(name);
            else {
                viewHolder.tvName.setText(name.substring(0,15)+"..."+
                        name.substring(name.length()-13));
            }
        }
        return convertView;
    }

    class ViewHolder{
        private ImageView icon;
        private TextView tvName;
        private TextView tvSize;
    }
}
