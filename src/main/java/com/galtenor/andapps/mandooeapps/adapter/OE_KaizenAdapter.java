/*
 * Shows kaizen entries as cards with department, plant, in-charge, posting date, description, an
 * optional comments line and a status icon. It follows the same path as KaizenAdapter:
 * Kaizen_Activity supplies the list, View_Holder caches views from oe_kaizen_recycle, and
 * onBindViewHolder fills them. Unlike KaizenAdapter, no employee name is shown and binding sets no
 * click listener.
 */
package com.galtenor.andapps.mandooeapps.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtenor.andapps.mandooeapps.Kaizen_Activity;
import com.galtenor.andapps.mandooeapps.R;
import com.galtenor.andapps.mandooeapps.model.Kaizen_model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OE_KaizenAdapter extends RecyclerView.Adapter<OE_KaizenAdapter.View_Holder> {

    private Context context;
        /**
         * Holds the caller's list itself once the constructor runs; getItemCount and
         * onBindViewHolder both read it.
         */
        private List<Kaizen_model> list_gr = Collections.emptyList();


    public OE_KaizenAdapter(Kaizen_Activity context, ArrayList<Kaizen_model> list_gr) {
            this.context = context;
            this.list_gr = list_gr;
    }


        @NonNull
        @Override
        public View_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.oe_kaizen_recycle,parent,false);
            return new OE_KaizenAdapter.View_Holder(view);
        }

        @SuppressLint("ResourceAsColor")
        @Override
        public void onBindViewHolder(@NonNull View_Holder holder,@SuppressLint("RecyclerView") final int position) {

            // The position must be below getItemCount, which the RecyclerView keeps as long as the
            // list and the adapter's notifications stay in step.
            final Kaizen_model kaizen_model=list_gr.get(position);
            final String status = kaizen_model.getStatus();
            Log.e("TAGgsttus", "onBindViewHolder: "+status );
            holder.get_kai_deptname.setText(kaizen_model.getDept());
            holder.get_kai_deptno.setText(kaizen_model.getDeptcode());
            holder.get_kai_incharge.setText(kaizen_model.getIncharge());
            holder.get_kai_plant.setText(kaizen_model.getPlant());
            holder.get_kai_posted.setText(kaizen_model.getPosteddate());
            holder.gettitle_kai_description.setText(kaizen_model.getDescription());

        // Comments that arrive as the four-letter text null hide the line, and any other value is
        // shown. Both branches set visibility because holders are recycled, and a line hidden for
        // one entry would otherwise stay hidden for the next.
        if(kaizen_model.getComments().equals("null")){
            holder.get_kai_comments.setVisibility(View.GONE);
        }
        else {
            holder.get_kai_comments.setVisibility(View.VISIBLE);
            holder.get_kai_comments.setText(kaizen_model.getComments());
        }


            // The fallback differs from KaizenAdapter: here only Approved shows thumbs up,
            // Rejected shows thumbs down, and any other status, such as Request, shows the lens
            // icon.
            if (status.equals("Approved")){



                holder.status.setImageResource(R.drawable.ic_baseline_thumb_up_24px);
            }
            else if (status.equals("Rejected")) {
                holder.status.setImageResource(R.drawable.ic_baseline_thumb_down_24px);
            }
            else {
                holder.status.setImageResource(R.drawable.ic_baseline_lens_24px);
            }

        }

        @Override
        public int getItemCount() {
            // Size of the shared list; zero entries show an empty list.
            return list_gr.size();
        }

        /**
         * get_kai_comments is looked up here with the other views because onBindViewHolder toggles
         * its visibility for each row.
         */
        class View_Holder extends RecyclerView.ViewHolder {

        TextView get_kai_deptname,get_kai_plant,get_kai_posted,gettitle_kai_description,get_kai_deptno,get_kai_incharge,get_kai_comments ;
        ImageView status;
        CardView cardView;
            View_Holder(@NonNull View itemView) {
            super(itemView);

         get_kai_deptno = itemView.findViewById(R.id.get_kai_deptno);
            get_kai_deptname = itemView.findViewById(R.id.get_kai_deptname);
            get_kai_incharge = itemView.findViewById(R.id.get_kai_incharge);
            get_kai_plant = itemView.findViewById(R.id.get_kai_plant);
            get_kai_posted = itemView.findViewById(R.id.get_kai_posted);
            gettitle_kai_description = itemView.findViewById(R.id.gettitle_kai_description);
            status = itemView.findViewById(R.id.get_kai_status);
            get_kai_comments = itemView.findViewById(R.id.get_kai_comments);
            cardView = itemView.findViewById(R.id.cardkai);

            }

        }
    }
