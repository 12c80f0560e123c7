/*
 * Binds comment records to rows of a RecyclerView. onCreateViewHolder inflates the comment layout
 * into a VHCommentItem. onBindViewHolder takes the element at the bound position as an ItemComment
 * and fills that holder with the message, a relative publish time, the user name and the avatar.
 * getUser is separate from binding and searches the static user list held in Const by uid.
 */
package com.belvarel.addons.mods.minecraftpe.Features.Detail.Adapter;

import ZenleNix.View.RecycleViewAdapterPattern;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.belvarel.addons.mods.minecraftpe.Model.Const;
import com.belvarel.addons.mods.minecraftpe.Network.Models.FUser;
import com.belvarel.addons.mods.minecraftpe.Network.Models.ItemComment;
import com.belvarel.addons.mods.minecraftpe.R;

import java.text.ParseException;
import java.util.ArrayList;

public class CommentAdapter extends RecycleViewAdapterPattern {
    public CommentAdapter(Context context, ArrayList<Object> dataSource) {
        super(context, dataSource);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_item, parent,false);
        // The holder gets the adapter's context, which its own setAvatar needs for Glide.
        VHCommentItem vhCommentItem = new VHCommentItem(view,getContext()) {
        };
        return vhCommentItem;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VHCommentItem commentHolder = (VHCommentItem) holder;
        // Every element of the data source must be an ItemComment, or this cast throws
        // ClassCastException.
        ItemComment item = (ItemComment) getDataSource().get(position);
        commentHolder.setComment(item.getCommentMessage());

        // If the time fails to parse, the error is only logged and the row shows no time.
        try {
            commentHolder.setPublishTime(item.getCreateTime());
        } catch (ParseException e) {
            e.printStackTrace();
            commentHolder.txt_pubtime.setText("");
        }

        commentHolder.setUserName(item.getUserName());
        // The default avatar shows until Glide finishes loading, so a reused row never keeps the
        // previous user's picture.
        Glide.with(getContext()).load(item.getUserAvatar()).asBitmap().placeholder(R.drawable.default_avatar).fitCenter().into(commentHolder.img_avatar);
    }

    /**
     * Linear scan that returns the first user whose uid equals the argument, or null when none
     * matches.
     */
    public FUser getUser(String uid){
        for(FUser user : Const.listUser){
            if(user.getUid().equals(uid)) return user;
        }

        return null;
    }
}
