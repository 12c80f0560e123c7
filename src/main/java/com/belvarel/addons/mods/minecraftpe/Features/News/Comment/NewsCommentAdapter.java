/*
 * Binds NewsComment entries into RecyclerView rows that reuse the VHCommentItem holder inflated
 * from the comment_item layout. Each bound row gets the message, the user name, an avatar that
 * Glide loads with a default placeholder, and a publish time. getUser is a separate linear lookup
 * over the shared Const.listUser list.
 */
package com.belvarel.addons.mods.minecraftpe.Features.News.Comment;

import ZenleNix.View.RecycleViewAdapterPattern;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.belvarel.addons.mods.minecraftpe.Features.Detail.Adapter.VHCommentItem;
import com.belvarel.addons.mods.minecraftpe.Model.Const;
import com.belvarel.addons.mods.minecraftpe.Network.Models.FUser;
import com.belvarel.addons.mods.minecraftpe.Network.Models.NewsComment;
import com.belvarel.addons.mods.minecraftpe.R;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IVolleyService;

import java.text.ParseException;
import java.util.ArrayList;

public class NewsCommentAdapter extends RecycleViewAdapterPattern {
    IVolleyService volleyService;

    public NewsCommentAdapter(Context context, IVolleyService volleyService, ArrayList<Object> dataSource) {
        super(context, dataSource);
        this.volleyService = volleyService;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_item, parent, false);
        // The trailing braces create an anonymous subclass of VHCommentItem that adds no members.
        return new VHCommentItem(view, getContext()) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VHCommentItem vhCommentItem = (VHCommentItem) holder;
        // Every element of the data source must be a NewsComment, because any other type fails
        // this cast with ClassCastException.
        NewsComment comment = (NewsComment) getDataSource().get(position);

        vhCommentItem.setComment(comment.getCommentMessage());
        vhCommentItem.setUserName(comment.getUserName());
        // Glide loads the avatar asynchronously as a bitmap into the holder's image view and shows
        // default_avatar until the image arrives.
        Glide.with(getContext()).load(comment.getUserAvatar()).asBitmap().placeholder(R.drawable.default_avatar).fitCenter().into(vhCommentItem.img_avatar);
        // If setPublishTime throws ParseException, the row shows no publish time.
        try {
            vhCommentItem.setPublishTime(comment.getCreateTime());

        } catch (ParseException e) {
            e.printStackTrace();
            vhCommentItem.txt_pubtime.setText("");
        }
    }

    /**
     * Compares each uid with equals and returns the first match. It returns null when no user
     * matches or the list is empty, and an element with a null uid throws NullPointerException.
     */
    public FUser getUser(String userID) {
        for (FUser item : Const.listUser) {
            if (item.getUid().equals(userID)) {
                return item;
            }
        }
        return null;
    }
}
