/*
 * Binds the new visitor layout, whose views are inflated straight into a caller-supplied parent,
 * so the parent itself becomes the binding's root. Unlike the inflate-and-attach-later bindings,
 * there is a single inflate method, and it requires a parent: it inflates into that parent and
 * then calls bind on it. bind finds eleven child views by id under the root: an avatar, a notify
 * view, name and description texts, a time text, five visitor avatar slots and a more icon. Any
 * missing view makes bind throw, so a built binding has all eleven fields set.
 */
package club.dratenia.mgvoice.m_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import club.dratenia.lib_ui.widget.CircleNotifyView;
import club.dratenia.lib_ui.widget.TextViewV;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.BaseCoreTextView;
import club.dratenia.mgvoice.core.widget.CommonAvatarView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutNewVisitorBinding implements ViewBinding {
    /**
     * Typed as plain View because it holds whatever parent the caller supplied, not a view created
     * from this layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final BaseImageView avatar;

    @NonNull
    public final CircleNotifyView circleNotifyId;

    @NonNull
    public final TextViewV name;

    @NonNull
    public final BaseCoreTextView nameDesc;

    @NonNull
    public final TextView relationTime;

    /**
     * visitor0 to visitor4 are five fixed slots, each resolved and null-checked separately in
     * bind.
     */
    @NonNull
    public final CommonAvatarView visitor0;

    @NonNull
    public final CommonAvatarView visitor1;

    @NonNull
    public final CommonAvatarView visitor2;

    @NonNull
    public final CommonAvatarView visitor3;

    @NonNull
    public final CommonAvatarView visitor4;

    @NonNull
    public final ImageView visitorMore;

    private LayoutNewVisitorBinding(@NonNull View rootView, @NonNull BaseImageView avatar,
            @NonNull CircleNotifyView circleNotifyId, @NonNull TextViewV name,
            @NonNull BaseCoreTextView nameDesc, @NonNull TextView relationTime,
            @NonNull CommonAvatarView visitor0, @NonNull CommonAvatarView visitor1,
            @NonNull CommonAvatarView visitor2, @NonNull CommonAvatarView visitor3,
            @NonNull CommonAvatarView visitor4, @NonNull ImageView visitorMore) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.circleNotifyId = circleNotifyId;
        this.name = name;
        this.nameDesc = nameDesc;
        this.relationTime = relationTime;
        this.visitor0 = visitor0;
        this.visitor1 = visitor1;
        this.visitor2 = visitor2;
        this.visitor3 = visitor3;
        this.visitor4 = visitor4;
        this.visitorMore = visitorMore;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNewVisitorBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Enforces the @NonNull parent at run time, throwing NullPointerException with the message
        // parent before any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's views to parent, so no addView step is
        // needed. Calling this again on the same parent adds another set of views.
        inflater.inflate(R.layout.layout_new_visitor, parent);
        // bind receives the parent rather than an inflated root, so lookups run over the parent's
        // children.
        return bind(parent);
    }

    @NonNull
    public static LayoutNewVisitorBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Eleven lookups in field order. The first null one ends the block with id set to that
        // view's id; for example, when only visitor_3 is absent, the message names visitor_3.
        missingId: {
            id = R.id.avatar;
            BaseImageView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.circle_notify_id;
            CircleNotifyView circleNotifyId = ViewBindings.findChildViewById(rootView, R.id.circle_notify_id);
            if (circleNotifyId == null) {
                break missingId;
            }

            id = R.id.name;
            TextViewV name = ViewBindings.findChildViewById(rootView, R.id.name);
            if (name == null) {
                break missingId;
            }

            id = R.id.name_desc;
            BaseCoreTextView nameDesc = ViewBindings.findChildViewById(rootView, R.id.name_desc);
            if (nameDesc == null) {
                break missingId;
            }

            id = R.id.relation_time;
            TextView relationTime = ViewBindings.findChildViewById(rootView, R.id.relation_time);
            if (relationTime == null) {
                break missingId;
            }

            id = R.id.visitor_0;
            CommonAvatarView visitor0 = ViewBindings.findChildViewById(rootView, R.id.visitor_0);
            if (visitor0 == null) {
                break missingId;
            }

            id = R.id.visitor_1;
            CommonAvatarView visitor1 = ViewBindings.findChildViewById(rootView, R.id.visitor_1);
            if (visitor1 == null) {
                break missingId;
            }

            id = R.id.visitor_2;
            CommonAvatarView visitor2 = ViewBindings.findChildViewById(rootView, R.id.visitor_2);
            if (visitor2 == null) {
                break missingId;
            }

            id = R.id.visitor_3;
            CommonAvatarView visitor3 = ViewBindings.findChildViewById(rootView, R.id.visitor_3);
            if (visitor3 == null) {
                break missingId;
            }

            id = R.id.visitor_4;
            CommonAvatarView visitor4 = ViewBindings.findChildViewById(rootView, R.id.visitor_4);
            if (visitor4 == null) {
                break missingId;
            }

            id = R.id.visitor_more;
            ImageView visitorMore = ViewBindings.findChildViewById(rootView, R.id.visitor_more);
            if (visitorMore == null) {
                break missingId;
            }

            // No cast is needed since the root field is a plain View, so any view type works as
            // root as long as all eleven children are found.
            return new LayoutNewVisitorBinding(rootView, avatar, circleNotifyId, name, nameDesc,
                    relationTime, visitor0, visitor1, visitor2, visitor3, visitor4, visitorMore);
        }
        // The message names the missing view by its resource name rather than its int value.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
