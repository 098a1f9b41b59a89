/*
 * Shows a list of grievance records as cards in a RecyclerView and sends a tap on a card to a
 * follow-up screen chosen by the record's status. onCreateViewHolder inflates the row layout, and
 * View_Holder looks up its views once per row. onBindViewHolder fills the text fields from the
 * Grievances_model at the given position, and loads an image with Picasso only for png, jpg or
 * jpeg attachments. It then sets the status icon and click action. Completed records open
 * rating_grievance and Processing records open View_grievance_responce, both with the record's
 * fields as Intent extras, while any other status gets a plain icon and no click action.
 */
package com.galtenor.andapps.mandooeapps.Grievance;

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

import com.galtenor.andapps.mandooeapps.R;
import com.galtenor.andapps.mandooeapps.retrofit_service.ApiClient;
import com.galtenor.andapps.mandooeapps.model.Grievances_model;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * The context and list given to the constructor are used by every bind, so the caller must keep
 * the list in step with what RecyclerView has been told about it.
 */
public class OE_GrievancesAdapter extends RecyclerView.Adapter<OE_GrievancesAdapter.View_Holder> {

    /**
     * Holds the activity from the constructor; Picasso uses it to load images and the click
     * listeners use it to start activities.
     */
    private Context context;
    /**
     * Empty until the constructor runs, and then it is the caller's own list object. getItemCount
     * and onBindViewHolder read that list directly.
     */
    private List<Grievances_model> list_gr = Collections.emptyList();

    /**
     * Keeps the row's views so each bind skips findViewById; status is an ImageView that shows the
     * status icon, and cardView is the area that takes taps.
     */
    class View_Holder extends RecyclerView.ViewHolder {
        TextView location, description, fromdate,responsible,type,category;
        ImageView imageView,status;
        CardView cardView;
        /**
         * itemView must come from oe_grievances_recycle, or these lookups return null and the
         * first setText in onBindViewHolder throws.
         */
        View_Holder(@NonNull View itemView) {
            super(itemView);

            responsible = itemView.findViewById(R.id.get_gri_respon);
            location = itemView.findViewById(R.id.get_gri_plant);
            description = itemView.findViewById(R.id.get_gri_description);
            fromdate = itemView.findViewById(R.id.get_gri_posted);
            category = itemView.findViewById(R.id.get_ctype);
            type = itemView.findViewById(R.id.get_gtype);
            status = itemView.findViewById(R.id.get_gri_status);
            imageView = itemView.findViewById(R.id.get_gri_filename_image);
            cardView = itemView.findViewById(R.id.card);
        }
    }

    public OE_GrievancesAdapter( Grievances_activity grievances_activity, ArrayList<Grievances_model> list_gr) {
        context = grievances_activity;
        this.list_gr = list_gr;
    }

    @NonNull
    @Override
    public View_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row's XML layout params take effect.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oe_grievances_recycle, parent, false);

        return new View_Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull View_Holder holder, @SuppressLint("RecyclerView") final int position) {

        // position is always in the range 0 to getItemCount()-1.
        final Grievances_model grievances_model = list_gr.get(position);

        // These six fields are set for every record before the attachment check, and each branch
        // below sets the same values again. The visible text is therefore the same whichever
        // branch runs.
        holder.location.setText(grievances_model.getLocation());
        holder.description.setText(grievances_model.getDescription());
        holder.fromdate.setText(grievances_model.getFromdate());
        holder.category.setText(grievances_model.getCategory_type());
        holder.type.setText(grievances_model.getGrievances_type());
        holder.responsible.setText(grievances_model.getG_resposible());
        // The attachment type only decides whether imageView is shown. A null type, the text
        // "null", an empty string and any other type all hide it, and only png, jpg and jpeg show
        // it. The match is exact and case-sensitive, so "PNG" goes to the last else and the image
        // is hidden.
        if(grievances_model.getGriAttachment_type()!=null) {
            if (Objects.equals(grievances_model.getGriAttachment_type(), "png") || Objects.equals(grievances_model.getGriAttachment_type(), "jpg") || Objects.equals(grievances_model.getGriAttachment_type(), "jpeg")) {
                // Visibility is set in every branch because a recycled holder may still be hidden
                // from an earlier row without an image.
                holder.imageView.setVisibility(View.VISIBLE);
                holder.location.setText(grievances_model.getLocation());
                holder.description.setText(grievances_model.getDescription());
                holder.fromdate.setText(grievances_model.getFromdate());
                holder.category.setText(grievances_model.getCategory_type());
                holder.type.setText(grievances_model.getGrievances_type());
                // The load URL is ApiClient.IMAGE_URL with the attachment name added unchanged.
                // Picasso fills imageView when the download finishes, not during this call.
                holder.responsible.setText(grievances_model.getG_resposible());
                // Image attachments are served from the uploads folder of the API server
                Picasso.with(context).load(ApiClient.IMAGE_URL + grievances_model.getGriAttachment()).into(holder.imageView, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                    }
                });
            }
            else if(grievances_model.getGriAttachment_type().equals("null")||grievances_model.getGriAttachment_type().equals("")){

                // The text "null" and an empty string count as no attachment here, just like a
                // real null type.
                holder.imageView.setVisibility(View.GONE);
                holder.location.setText(grievances_model.getLocation());
                holder.description.setText(grievances_model.getDescription());
                holder.fromdate.setText(grievances_model.getFromdate());
                holder.category.setText(grievances_model.getCategory_type());
                holder.type.setText(grievances_model.getGrievances_type());
                holder.responsible.setText(grievances_model.getG_resposible());

            }
            else {
                // Any other type, such as "pdf", also hides imageView, and no other preview is
                // shown for it.
                holder.imageView.setVisibility(View.GONE);
                holder.location.setText(grievances_model.getLocation());
                holder.description.setText(grievances_model.getDescription());
                holder.fromdate.setText(grievances_model.getFromdate());
                holder.category.setText(grievances_model.getCategory_type());
                holder.type.setText(grievances_model.getGrievances_type());
                holder.responsible.setText(grievances_model.getG_resposible());
            }


        }
else{
            // Reached when getGriAttachment_type() returns null, so the equals calls in the branch
            // above are never made on null.
            holder.imageView.setVisibility(View.GONE);
            holder.location.setText(grievances_model.getLocation());
            holder.description.setText(grievances_model.getDescription());
            holder.fromdate.setText(grievances_model.getFromdate());
            holder.category.setText(grievances_model.getCategory_type());
            holder.type.setText(grievances_model.getGrievances_type());
            holder.responsible.setText(grievances_model.getG_resposible());

        }

        // get_status must not be null, because equals is called on it directly. Only the exact
        // values "Completed" and "Processing" get a click action.
        final String get_status=grievances_model.getG_status();
        Log.e("TAGgsttus", "onBindViewHolder: "+get_status );
        if(get_status.equals("Completed")){

            // Completed records show the thumb-up icon. A tap opens rating_grievance.
            holder.status.setImageResource(R.drawable.ic_baseline_thumb_up_24px);
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The extra keys, including "get_gtypee" and "get_ctypee", must match what the
                    // target activity reads. This branch also adds get_status, which the
                    // Processing branch does not send.
                    Intent intent = new Intent(context, rating_grievance.class);
                    // grievances_model is final, so the listener reads this row's record. When the
                    // holder is bound again, this listener is replaced or cleared.
                    String fname = grievances_model.getEmp_name();
                    intent.putExtra("getname",fname);
                    Log.e("123", "onClick: "+fname );
                    intent.putExtra("getno",grievances_model.getEmp_code());
                    intent.putExtra("getserialno",grievances_model.getId());
                    String get_gtype = grievances_model.getGrievances_type();
                    intent.putExtra("get_gtypee",get_gtype);
                    Log.e("123", "onClick: "+get_gtype );
                    String get_ctype = grievances_model.getCategory_type();
                    intent.putExtra("get_ctypee",get_ctype);
                    Log.e("123", "onClick: "+get_ctype );
                    String get_glocation = grievances_model.getLocation();
                    intent.putExtra("get_glocation",get_glocation);
                    Log.e("123", "onClick: "+get_glocation );
                    intent.putExtra("get_description",grievances_model.getDescription());
                    intent.putExtra("responsiblity",grievances_model.getG_resposible());
                    intent.putExtra("get_actionplan",grievances_model.getGactionplan());
                    intent.putExtra("get_address_by",grievances_model.getAddresssedby());
                    intent.putExtra("get_target_date",grievances_model.getGtdate());
                    intent.putExtra("get_remarks",grievances_model.getGremark());
                    intent.putExtra("get_status",get_status);
                    // context is the activity given to the constructor, so the new screen starts
                    // in that activity's task.
                    context.startActivity(intent);
                }
            });
        }
        else if(get_status.equals("Processing")){
            // Processing records send the same extras as Completed except get_status. A tap opens
            // View_grievance_responce.
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, View_grievance_responce.class);
                    String fname = grievances_model.getEmp_name();
                    intent.putExtra("getname",fname);
                    Log.e("123", "onClick: "+fname );
                    intent.putExtra("getno",grievances_model.getEmp_code());
                    intent.putExtra("getserialno",grievances_model.getId());
                    String get_gtype = grievances_model.getGrievances_type();
                    intent.putExtra("get_gtypee",get_gtype);
                    Log.e("123", "onClick: "+get_gtype );
                    String get_ctype = grievances_model.getCategory_type();
                    intent.putExtra("get_ctypee",get_ctype);
                    Log.e("123", "onClick: "+get_ctype );
                    String get_glocation = grievances_model.getLocation();
                    intent.putExtra("get_glocation",get_glocation);
                    Log.e("123", "onClick: "+get_glocation );
                    intent.putExtra("get_description",grievances_model.getDescription());
                    intent.putExtra("responsiblity",grievances_model.getG_resposible());
                    intent.putExtra("get_actionplan",grievances_model.getGactionplan());
                    intent.putExtra("get_address_by",grievances_model.getAddresssedby());
                    intent.putExtra("get_target_date",grievances_model.getGtdate());
                    String get_rem = grievances_model.getGremark();
                    intent.putExtra("get_remarks",get_rem);
                    Log.e("fromrsp", "get_remarks: "+get_rem);
                    context.startActivity(intent);
                }
            });
            // The icon is set after the listener, but both are in place before the row is drawn.
            holder.status.setImageResource(R.drawable.ic_fiber_smart_record_black_24dp);

        }
        else{
            // Recycled holders may still carry a listener from a completed or processing item
            holder.cardView.setOnClickListener(null);
            // Any other status, including an empty string, gets this neutral icon.
            holder.status.setImageResource(R.drawable.ic_baseline_lens_24px);
        }

    }


    @Override
    public int getItemCount() {
        // The row count is the size of the list, so an empty list shows no rows. A null list from
        // the constructor would make this call throw.
        return list_gr.size();
    }

}
