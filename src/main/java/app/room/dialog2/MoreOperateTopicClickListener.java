/*
 * Handles the topic button in the more-operations dialog. It first dismisses the dialog, hides the
 * button's red-dot tip and stores false under key_more_operator_topic_red_dot, so the dot stays
 * hidden in later sessions. It then walks dialogRef to the room controller, the controller's
 * aggregation presenter and the loaded second aggregation info. When topic data is present, it
 * opens a TopicPagerFragment on the room activity. If any link in that chain is null, the click
 * only dismisses the dialog and clears the dot.
 */
package app.room.dialog2;

import android.view.View;
import android.widget.ImageView;

import app.room.action.BaseViewPresenter;
import app.room.action.CallbackPresenterHolder;
import app.room.action.TopicClickHandler;
import app.room.contract.RoomController;

import club.dratenia.mgvoice.core.widget.ImageTextViewGroup2;
import club.dratenia.mgvoice.m_room.model.RoomSecondAggregationInfo;
import club.dratenia.mgvoice.m_room.model.RoomTopicAll;
import club.dratenia.mgvoice.m_room.room.dialog.MoreOperateDialog;
import club.dratenia.mgvoice.m_room.room.topic.TopicPagerFragment;

import storage.KeyValueStore;

import room.presenter.RoomAggregationPresenter;

/**
 * "更多操作"弹窗中的话题按钮点击逻辑。
 */
public final class MoreOperateTopicClickListener implements View.OnClickListener {

    public final MoreOperateDialog dialog;
    public final ImageTextViewGroup2 tipGroup;

    public MoreOperateTopicClickListener(MoreOperateDialog dialog, ImageTextViewGroup2 tipGroup) {
        this.dialog = dialog;
        this.tipGroup = tipGroup;
    }

    @Override
    public final void onClick(View view) {
        MoreOperateDialog moreDialog = this.dialog;
        moreDialog.dismiss();

        ImageView tipView = tipGroup.getTipView();
        if (tipView != null) {
            tipView.setVisibility(View.GONE);
        }

        KeyValueStore.getInstance("").putBoolean("key_more_operator_topic_red_dot", false);

        CallbackPresenterHolder callbackHolder = moreDialog.dialogRef;
        if (callbackHolder != null) {
            RoomController roomController = callbackHolder.presenter;
            RoomAggregationPresenter presenter = roomController.getRoomConfig();
            if (presenter != null) {
                RoomSecondAggregationInfo secondAggregationInfo = presenter.secondAggregationInfo;
                if (secondAggregationInfo != null) {
                    RoomTopicAll topicAll = secondAggregationInfo.getTopicAll();
                    if (topicAll != null) {
                        BaseViewPresenter baseViewPresenter = callbackHolder.callback;
                        // The fragment's topic picks are routed to the same controller that
                        // supplied the topic data.
                        TopicClickHandler topicClickHandler = new TopicClickHandler(roomController);
                        TopicPagerFragment fragment = new TopicPagerFragment();

                        fragment.topicClickListener = topicClickHandler;
                        fragment.topicAll = topicAll;
                        fragment.show(baseViewPresenter.getRoomActivity());
                    }
                }
            }
        }
    }
}
