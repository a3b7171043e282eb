/*
 * Feeds the expandable list from the list last passed to alertData, reading groups and children by
 * position. Group rows are inflated once and reused when the list passes one back, so every bind
 * rewrites the name, tag and listener. Child rows are RegistrationCardItemView instances. Ids are
 * plain positions, which is why hasStableIds reports false.
 */
package com.health.patient.registrationpeople.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.toogoo.patientbase.bean.Person;
import com.toogoo.patientbase.bean.RegistrationCard;
import com.xuchang.center.R;

import java.util.ArrayList;
import java.util.List;

/** People as groups, their cards as children; a person's rebind control is tagged with its id. */
public class RegistrationPeopleAdapter extends BaseExpandableListAdapter {
    private final Context mContext;
    private final View.OnClickListener mRebindListener;
    /**
     * Starts empty, so before the first alertData the list shows no rows rather than failing.
     */
    private List<Person> mData = new ArrayList<>();

    public RegistrationPeopleAdapter(Context context, View.OnClickListener rebindListener) {
        mContext = context;
        mRebindListener = rebindListener;
    }

    /**
     * Keeps the given list itself, not a copy. A null list would make getGroupCount throw.
     */
    public void alertData(List<Person> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every person's card_array must be non-null, or counting throws.
        return getGroup(groupPosition).getCard_array().size();
    }

    @Override
    public Person getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public RegistrationCard getChild(int groupPosition, int childPosition) {
        return getGroup(groupPosition).getCard_array().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_registration_person, parent, false);
        }
        Person person = getGroup(groupPosition);
        ((TextView) convertView.findViewById(com.xbcx.library.R.id.name)).setText(person.getName());
        View rebind = convertView.findViewById(R.id.rebind);
        // Set on every bind because a reused row would otherwise carry the previous person's id to
        // the listener.
        rebind.setTag(person.getId());
        rebind.setOnClickListener(mRebindListener);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A recycled view of another type is not reused; a new card row is made instead.
        RegistrationCardItemView view = convertView instanceof RegistrationCardItemView
                ? (RegistrationCardItemView) convertView : new RegistrationCardItemView(mContext);
        view.setRegistrationCard(getChild(groupPosition, childPosition));
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children must be selectable for clicks on card rows to reach the child click listener.
        return true;
    }
}
