/*
 * View holder for one comment row. Its four public views are annotated for ButterKnife and filled
 * by the generated VHCommentItem_ViewBinding. The setters write text into those views.
 * setPublishTime turns a timestamp string into relative text through TimeParse.
 */
package com.belvarel.addons.mods.minecraftpe.Features.Detail.Adapter;

import ZenleNix.View.ViewHolderPattern;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.belvarel.addons.mods.minecraftpe.R;
import com.belvarel.addons.mods.minecraftpe.Utils.TimeParse;

import java.text.ParseException;

public class VHCommentItem extends ViewHolderPattern {
    @BindView(R.id.txt_username)
    public TextView txt_username;
    @BindView(R.id.txt_pubTime)
    public TextView txt_pubtime;

    @BindView(R.id.img_avatar)
    public ImageView img_avatar;
    @BindView(R.id.txt_comment)
    public TextView txt_comment;

    /**
     * Context used only by Glide in setAvatar.
     */
    Context context;
    public VHCommentItem(View itemView,Context context) {
        super(itemView);
        this.context  = context;
    }

    public void setAvatar(String url){
        Glide.with(context).load(url).asBitmap().placeholder(R.drawable.default_avatar).fitCenter().into(img_avatar);
    }
    public void setUserName(String userName){
        txt_username.setText(userName);
    }
    /**
     * ParseException from TimeParse passes to the caller before setText runs, so the old text
     * stays. CommentAdapter then blanks it.
     */
    public void setPublishTime(String date) throws ParseException {
        txt_pubtime.setText(TimeParse.getTimeAgo(date));
    }

    public void setComment(String comment){
        txt_comment.setText(comment);
    }
}
