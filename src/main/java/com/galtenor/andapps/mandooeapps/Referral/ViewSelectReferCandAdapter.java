/*
 * Displays the selectedlist rows loaded by Show_refer_select_listActivity, binding each row's
 * referral name, response, date and status into the selectedlist layout. It holds the caller's
 * list by reference and reports that list's size as the item count.
 */
package com.galtenor.andapps.mandooeapps.Referral;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtenor.andapps.mandooeapps.R;
import com.galtenor.andapps.mandooeapps.model.selectedlist;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ViewSelectReferCandAdapter extends RecyclerView.Adapter<ViewSelectReferCandAdapter.View_Holder> {
    private List<selectedlist> refer_list = Collections.emptyList();
    private Context context;

    /**
     * Accepts only Show_refer_select_listActivity as context; the list is stored rather than
     * copied, so later additions need a notify call before they appear.
     */
    public ViewSelectReferCandAdapter(Show_refer_select_listActivity context, ArrayList<selectedlist> mlist) {
        this.context = context;
        this.refer_list = mlist;
    }


    @NonNull
    @Override
    public View_Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.selectedlist, viewGroup, false);
        View_Holder view_holder = new View_Holder(view);
        return view_holder;
    }

    @Override
    public void onBindViewHolder(@NonNull View_Holder view_holder, int i) {
        // Position i indexes straight into the shared list, so the list must not change size
        // without notifying the adapter.
        selectedlist selectdlist = refer_list.get(i);
        view_holder.refer_refername.setText(selectdlist.getRefName());
        // The response getter fills the view with id refer_refercom.
        view_holder.refer_refercom.setText(selectdlist.getRefRespone());
        view_holder.refer_referdate.setText(selectdlist.getRefDate());
        view_holder.refer_referstatus.setText(selectdlist.getRefStatus());

    }

    @Override
    public int getItemCount() {
        return refer_list.size();
    }

    /**
     * Looks up the four text views once per inflated row so binding only sets their text.
     */
    public class View_Holder extends RecyclerView.ViewHolder {
        TextView refer_refername;
        TextView refer_refercom;
        TextView refer_referdate;
        TextView refer_referstatus;

        public View_Holder(@NonNull View itemView) {
            super(itemView);
            refer_refername = itemView.findViewById(R.id.refer_refername);
            refer_refercom = itemView.findViewById(R.id.refer_refercom);
            refer_referdate = itemView.findViewById(R.id.refer_referdate);
            refer_referstatus = itemView.findViewById(R.id.refer_referstatus);

        }
    }
}
