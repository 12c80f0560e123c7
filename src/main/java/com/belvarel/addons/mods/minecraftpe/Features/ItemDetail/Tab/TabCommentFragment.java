package com.belvarel.addons.mods.minecraftpe.Features.ItemDetail.Tab;

import ZenleNix.Listener.NetworkAsyncListener;
import ZenleNix.Utilities.ArrayConvert;
import ZenleNix.Utilities.JsonConvert;
import ZenleNix.View.FragmentPattern;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvarel.addons.mods.minecraftpe.DependencyInjection.MineCraftApp;
import com.belvarel.addons.mods.minecraftpe.Features.Detail.Adapter.CommentAdapter;
import com.belvarel.addons.mods.minecraftpe.Features.Login.LoginActivity;
import com.belvarel.addons.mods.minecraftpe.Network.Models.Item;
import com.belvarel.addons.mods.minecraftpe.Network.Models.ItemComment;
import com.belvarel.addons.mods.minecraftpe.R;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IItemService;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

/**
 * The comments page of the item detail screen: the item's comments and a box to post one as the
 * signed-in user. The caller sets currentItem before the view is created.
 */
public class TabCommentFragment extends FragmentPattern {
    @Inject
    IItemService itemService;

    public Item currentItem;

    @BindView(R.id.rcItemComment)
    RecyclerView rcItemComment;
    @BindView(R.id.edtItemComment)
    EditText edtItemComment;
    @BindView(R.id.btnSendItemComment)
    ImageButton btnSendItemComment;

    CommentAdapter commentAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_comment, container, false);
        ButterKnife.bind(this, view);
        ((MineCraftApp) getActivity().getApplication()).getGeneralComponent().Inject(this);
        commentAdapter = new CommentAdapter(getContext(), new ArrayList<Object>());
        rcItemComment.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getContext().getResources().getDrawable(R.drawable.decoration));
        rcItemComment.addItemDecoration(itemDecoration);
        rcItemComment.setAdapter(commentAdapter);
        btnSendItemComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendComment();
            }
        });
        loadComment();
        return view;
    }

    public void loadComment() {
        itemService.LoadItemComment(getActivity(), currentItem, new NetworkAsyncListener() {
            @Override
            public void OnSuccess(String response) {
                if (!isAdded()) {return;}
                ItemComment[] itemComments = JsonConvert.getArray(response, ItemComment[].class);
                if (itemComments != null) {
                    commentAdapter.setDataSource(ArrayConvert.toObjectArray(Arrays.asList(itemComments)));
                }
            }

            @Override
            public void OnError(String message) {
            }
        });
    }

    /**
     * Posts the typed text as the signed-in user and reloads the list. Nobody signed in: the
     * sign-in screen opens and the text stays.
     */
    public void sendComment() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        final String comment = edtItemComment.getText().toString();
        if (comment.trim().equals("")) return;
        edtItemComment.setText("");
        itemService.Comment(getActivity(), currentItem, user.getUid(), comment, new NetworkAsyncListener() {
            @Override
            public void OnSuccess(String response) {
                if (!isAdded()) {return;}
                loadComment();
            }

            @Override
            public void OnError(String message) {
            }
        });
    }
}
