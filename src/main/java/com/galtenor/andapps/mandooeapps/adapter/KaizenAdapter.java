/*
 * Lists kaizen entries as cards showing who posted them, with department, plant, in-charge,
 * posting date and description, plus an icon chosen from the entry's status. Kaizen_Activity
 * supplies the list and context through the constructor. onCreateViewHolder inflates
 * kaizen_recycle rows, View_Holder finds their views once, and onBindViewHolder fills them per
 * position. Tapping a card starts Response_kaizen_Activity with the entry's name, code and id as
 * extras.
 */
package com.galtenor.andapps.mandooeapps.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
import com.galtenor.andapps.mandooeapps.response_activity_folder.Response_kaizen_Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KaizenAdapter extends RecyclerView.Adapter<KaizenAdapter.View_Holder> {

    /**
     * Needed by the click listener to build the Intent and call startActivity; it holds the
     * Kaizen_Activity passed in.
     */
    private Context context;
        /**
         * Replaced in the constructor by the caller's own list, so its size at each query decides
         * how many cards appear.
         */
        private List<Kaizen_model> list_gr = Collections.emptyList();


    public KaizenAdapter(Kaizen_Activity context, ArrayList<Kaizen_model> list_gr) {
            this.context = context;
            this.list_gr = list_gr;
    }


        @NonNull
        @Override
        public View_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.kaizen_recycle,parent,false);
            return new KaizenAdapter.View_Holder(view);
        }

        @SuppressLint("ResourceAsColor")
        @Override
        public void onBindViewHolder(@NonNull View_Holder holder,@SuppressLint("RecyclerView") final int position) {

            // Both the entry and its status are final so the click listener below can still read
            // the entry after this method returns.
            final Kaizen_model kaizen_model=list_gr.get(position);
            final String status = kaizen_model.getStatus();
            Log.e("TAGgsttus", "onBindViewHolder: "+status );
            holder.get_kai_empname.setText(kaizen_model.getEname());
            holder.get_kai_deptname.setText(kaizen_model.getDept());
            holder.get_kai_deptno.setText(kaizen_model.getDeptcode());
            holder.get_kai_incharge.setText(kaizen_model.getIncharge());
            holder.get_kai_plant.setText(kaizen_model.getPlant());
            holder.get_kai_posted.setText(kaizen_model.getPosteddate());
            holder.gettitle_kai_description.setText(kaizen_model.getDescription());
            Log.e("TAGgsttus", "onBindViewHolder: "+kaizen_model.getComments() );

            // Only the exact strings Request and Rejected get their own icons, and any other
            // status falls to the else branch. For example, Approved shows thumbs up, Rejected
            // shows thumbs down, Request shows the lens icon, and a lower-case request also shows
            // thumbs up.
            if (status.equals("Request")){



                holder.status.setImageResource(R.drawable.ic_baseline_lens_24px);
            }
            else if (status.equals("Rejected")) {
                holder.status.setImageResource(R.drawable.ic_baseline_thumb_down_24px);
            }
            else {
                holder.status.setImageResource(R.drawable.ic_baseline_thumb_up_24px);
            }
            // A new listener is set on every bind, so a recycled card always opens the entry now
            // shown on it.
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                        // getserialno carries the entry's id rather than its list position, so the
                        // next screen is tied to the entry and not to where it sits. The keys
                        // getname, getno and getserialno are the names the receiver must read.
                        Intent intent=new Intent(context,Response_kaizen_Activity.class);
                        String ename=kaizen_model.getEname();
                        intent.putExtra("getname",ename);
                        Log.e("TAG", "onti11: "+ename );
                        String ecode=kaizen_model.getEcode();
                        intent.putExtra("getno",ecode);
                        Log.e("TAG", "onti11: "+ecode );
                        String ids = kaizen_model.getId();
                        intent.putExtra("getserialno",ids);

                        Log.e("TAG", "seriaaaaaaa: "+ids );
                        context.startActivity(intent);
                }
            });



        }

        @Override
        public int getItemCount() {
            // Row count comes directly from the shared list; an empty list gives no cards.
            return list_gr.size();
        }

        /**
         * Caches every text view, the status icon and the card from one kaizen_recycle row, so
         * each bind avoids searching the view tree.
         */
        class View_Holder extends RecyclerView.ViewHolder {

        TextView get_kai_empname,get_kai_deptname,get_kai_plant,get_kai_posted,gettitle_kai_description,get_kai_deptno,get_kai_incharge ;
        ImageView status;
        CardView cardView;
            View_Holder(@NonNull View itemView) {
            super(itemView);

            get_kai_empname = itemView.findViewById(R.id.get_kai_empname);
            get_kai_deptno = itemView.findViewById(R.id.get_kai_deptno);
            get_kai_deptname = itemView.findViewById(R.id.get_kai_deptname);
            get_kai_incharge = itemView.findViewById(R.id.get_kai_incharge);
            get_kai_plant = itemView.findViewById(R.id.get_kai_plant);
            get_kai_posted = itemView.findViewById(R.id.get_kai_posted);
            gettitle_kai_description = itemView.findViewById(R.id.gettitle_kai_description);
            status = itemView.findViewById(R.id.get_kai_status);
            cardView = itemView.findViewById(R.id.cardkai);

            }

        }
    }
