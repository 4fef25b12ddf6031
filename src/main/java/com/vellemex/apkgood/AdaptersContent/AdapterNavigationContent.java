/*
 * Binds a list of ItemModelContent to rows of navigation_recylerview_item, and each row shows an
 * image, a name and a link to an app's store page. onBindViewHolder builds the image URL from the
 * decoded ConstantsContent.adminka base under "upload/category/", sets the name, and hides the row
 * when the item has no package name. Tapping a row opens the market details page for that package.
 * If no app handles the market scheme, it opens the web Play Store page instead.
 */
package com.vellemex.apkgood.AdaptersContent;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellemex.apkgood.ClassesContent.UtilContents;
import com.vellemex.apkgood.ConstantsContent;
import com.vellemex.apkgood.ItemModelContent;
import com.vellemex.apkgood.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterNavigationContent extends RecyclerView.Adapter<AdapterNavigationContent.MainHolder> {
    Context context;
    List<ItemModelContent> list;
    /**
     * Scratch fields reused by every bind; pakage only decides visibility, while the click handler
     * reads the package from the item again.
     */
    String image, name, pakage;

    public AdapterNavigationContent(Context context, List<ItemModelContent> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MainHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.navigation_recylerview_item, viewGroup, false);
        return new MainHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MainHolder itemHolder, int i) {
        final ItemModelContent item = list.get(i);

        // Загружаем картинку
        image = UtilContents.decode(ConstantsContent.adminka) + "upload/category/" + item.getImage().replace(" ", "%20");
        // An image named "my icon.png" yields base + "upload/category/my%20icon.png".
        if (image != null && !image.equals("")) {
            Picasso.get().load(image).placeholder(R.drawable.net_foto).into(itemHolder.imageView);
        } else Picasso.get().load(R.drawable.net_foto).into(itemHolder.imageView);
        // Заголовок
        name = item.getName();
        if (name != null && !name.equals("")) itemHolder.textView.setText(name);
        else itemHolder.textView.setText("");
        // Пакет для перехода
        pakage = item.getPakageApp();
        // Visibility is set in both branches, so a row hidden for one item shows again when it is
        // recycled for another; GONE also removes the row's clickable area.
        if (pakage == null || pakage.equals("")) itemHolder.linearLayout.setVisibility(View.GONE);
        else itemHolder.linearLayout.setVisibility(View.VISIBLE);
        // Обработчик
        itemHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + item.getPakageApp())));
                } catch (ActivityNotFoundException anfe) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + item.getPakageApp())));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MainHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayout;
        ImageView imageView;
        TextView textView;
        public MainHolder(@NonNull View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.liner);
            imageView = itemView.findViewById(R.id.imageView);
            textView = itemView.findViewById(R.id.textView);
        }
    }
}
