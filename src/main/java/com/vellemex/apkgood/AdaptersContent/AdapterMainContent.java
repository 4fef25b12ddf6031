/*
 * Feeds a RecyclerView from a list of ItemModelContent and alternates two row layouts by position
 * parity. getItemViewType picks the type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills either holder kind the same way: it loads an image with Picasso from a
 * URL built on the decoded ConstantsContent.adminka base, sets the item name, and attaches a click
 * handler. A click opens ActivityContent2 with the item's name and text, then calls
 * AdsContentSettings.showAdsInter, which advances its shared interstitial counter. The list is
 * held by reference, so changes made to it later only show after a notify call on the adapter.
 */
package com.vellemex.apkgood.AdaptersContent;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellemex.apkgood.ClassesContent.AdsContentSettings;
import com.vellemex.apkgood.ClassesContent.UtilContents;
import com.vellemex.apkgood.ConstantsContent;
import com.vellemex.apkgood.Contentactivity.ActivityContent2;
import com.vellemex.apkgood.ItemModelContent;
import com.vellemex.apkgood.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterMainContent extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<ItemModelContent> list;
    /**
     * Shared scratch fields that every bind overwrites; they hold no per-row state, and the click
     * handlers read the final item instead.
     */
    String image, name;

    /**
     * View type codes from getItemViewType; onCreateViewHolder treats any value other than
     * VIEW_ITEM_LEFT as the right-hand layout and builds a MainHolderRight.
     */
    private final int VIEW_ITEM_LEFT = 0;
    private final int VIEW_ITEM_RIGHT = 1;

    public AdapterMainContent(Context context, List<ItemModelContent> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder itemHolder;

        if (viewType == VIEW_ITEM_LEFT) {
            // attachToRoot is false because RecyclerView attaches the row itself; the parent is
            // still passed so the row root's layout params are resolved against it.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recylerview_item, viewGroup, false);
            itemHolder = new MainHolderLeft(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recylerview_item1, viewGroup, false);
            itemHolder = new MainHolderRight(view);
        }

        return itemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final ItemModelContent item = list.get(i);

        // The holder class, not the position, selects the branch; both branches do identical work
        // against different layouts.
        if (viewHolder instanceof MainHolderLeft) {
            MainHolderLeft itemHolder = (MainHolderLeft) viewHolder;

            // Загружаем картинку
            image = UtilContents.decode(ConstantsContent.adminka) + "upload/" + item.getImage().replace(" ", "%20");
            // The URL is the decoded base, then "upload/", then the image name with spaces turned
            // into %20, so "a b.png" becomes base + "upload/a%20b.png"; net_foto shows while
            // Picasso fetches.
            if (image != null && !image.equals("")) {
                Picasso.get().load(image).placeholder(R.drawable.net_foto).into(itemHolder.imageView);
            } else Picasso.get().load(R.drawable.net_foto).into(itemHolder.imageView);
            // Заголовок
            name = item.getName();
            // A null or empty name sets an empty string, which also clears text left over in a
            // recycled holder.
            if (name != null && !name.equals("")) itemHolder.textView.setText(name);
            else itemHolder.textView.setText("");
            // Обработчик
            itemHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The detail screen receives only the "name" and "text" extras; the image is
                    // not passed on.
                    Intent intent = new Intent(context, ActivityContent2.class);
                    intent.putExtra("name", item.getName());
                    intent.putExtra("text", item.getText());
                    context.startActivity(intent);
                    // Runs after startActivity on every click, so each tap counts toward the
                    // interstitial interval whether or not an ad is shown.
                    AdsContentSettings.showAdsInter();
                }
            });
        } else if (viewHolder instanceof MainHolderRight) {
            MainHolderRight itemHolder = (MainHolderRight) viewHolder;

            // Загружаем картинку
            image = UtilContents.decode(ConstantsContent.adminka) + "upload/" + item.getImage().replace(" ", "%20");
            if (image != null && !image.equals("")) {
                Picasso.get().load(image).placeholder(R.drawable.net_foto).into(itemHolder.imageView);
            } else Picasso.get().load(R.drawable.net_foto).into(itemHolder.imageView);
            // Заголовок
            name = item.getName();
            if (name != null && !name.equals("")) itemHolder.textView.setText(name);
            else itemHolder.textView.setText("");
            // Обработчик
            itemHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ActivityContent2.class);
                    intent.putExtra("name", item.getName());
                    intent.putExtra("text", item.getText());
                    context.startActivity(intent);
                    AdsContentSettings.showAdsInter();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Parity decides the layout: position 0 gives VIEW_ITEM_LEFT, 1 gives VIEW_ITEM_RIGHT, 2
        // gives VIEW_ITEM_LEFT again.
        if (position % 2 == 0) return VIEW_ITEM_LEFT;
        else return VIEW_ITEM_RIGHT;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Both holders look up the same ids (liner, imageView, textView), so recylerview_item and
     * recylerview_item1 must each define all three.
     */
    public class MainHolderRight extends RecyclerView.ViewHolder {
        LinearLayout linearLayout;
        ImageView imageView;
        TextView textView;
        public MainHolderRight(@NonNull View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.liner);
            imageView = itemView.findViewById(R.id.imageView);
            textView = itemView.findViewById(R.id.textView);
        }
    }

    public class MainHolderLeft extends RecyclerView.ViewHolder {
        LinearLayout linearLayout;
        ImageView imageView;
        TextView textView;
        public MainHolderLeft(@NonNull View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.liner);
            imageView = itemView.findViewById(R.id.imageView);
            textView = itemView.findViewById(R.id.textView);
        }
    }
}
