/*
 * Binds a list of grievance records to RecyclerView cards, one card per record. Each card gets
 * seven text fields, an attachment thumbnail shown only for png, jpg or jpeg attachments, and a
 * status icon and card tap action chosen from the record's status. Grievances_activity builds the
 * adapter with its downloaded list and registers itself through setOnItemClickListener, so a
 * thumbnail tap reaches its onItemClick with the record id, attachment name and full attachment
 * URL. A card tap either opens Response_grievance_Activity with the record's fields as extras or,
 * for a record outside the two open statuses that has a non-empty rating, shows that rating text
 * in a dialog.
 */
package com.galtenor.andapps.mandooeapps.Grievance;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.Toast;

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
 * Keeps the list passed to the constructor by reference, so getItemCount and onBindViewHolder
 * always read the caller's current list object.
 */
public class GrievancesAdapter extends RecyclerView.Adapter<GrievancesAdapter.View_Holder> {
    /**
     * Receives thumbnail taps. It stays null until setOnItemClickListener is called, and while it
     * is null a thumbnail tap does nothing.
     */
    private OnItemClickListener mListener;
    private Context context;
    /**
     * Starts as an immutable empty list so getItemCount would return 0, but the only constructor
     * always replaces it with the caller's list.
     */
    private List<Grievances_model> list_gr = Collections.emptyList();
    /**
     * Prefix joined to an attachment name to form the URL handed to the listener. The Picasso load
     * reads ApiClient.IMAGE_URL directly, so changing this field alters only the URL the listener
     * receives.
     */
    public String url = ApiClient.IMAGE_URL;

    /**
     * Uses the activity as the Context for Picasso, Toasts, dialogs and the intents started from
     * card taps.
     */
    public GrievancesAdapter(Grievances_activity grievances_activity, ArrayList<Grievances_model> list) {
        this.context = grievances_activity;
        this.list_gr = list;

    }

    /**
     * Takes the activity type, which implements OnItemClickListener. It must be called after
     * construction for thumbnail taps to do anything.
     */
    public void setOnItemClickListener(Grievances_activity listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public View_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the returned view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grievances_recycle, parent, false);
        return new View_Holder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull View_Holder holder, @SuppressLint("RecyclerView") final int position) {
        // Values captured here as final are read later by the click listeners built below, after
        // this bind call has returned.
        final Grievances_model grievances_model = list_gr.get(position);
        final String sno = grievances_model.getId();
        final String attach = grievances_model.getGriAttachment();
        final String g_status = grievances_model.getG_status();
        Log.e("TAGgsttus", "onBindViewHolder: "+g_status );
        final String get_rating_comm = grievances_model.getRating();
        Log.e("TAGgsttus", "onBindViewHolder: "+get_rating_comm);
        // A null type takes the outer else. Only the exact lowercase strings png, jpg and jpeg
        // show the thumbnail. Every other value, including the text "null" and "", hides it and
        // sets the same seven text fields.
        if (grievances_model.getGriAttachment_type() != null) {
            if (Objects.equals(grievances_model.getGriAttachment_type(), "png") || Objects.equals(grievances_model.getGriAttachment_type(), "jpg") || Objects.equals(grievances_model.getGriAttachment_type(), "jpeg")) {
                // Visibility is set in every branch because a recycled holder may still carry
                // VISIBLE or GONE from the record it showed before.
                holder.imageView.setVisibility(View.VISIBLE);
                holder.empname.setText(grievances_model.getEmp_name());
                holder.location.setText(grievances_model.getLocation());
                holder.description.setText(grievances_model.getDescription());
                holder.fromdate.setText(grievances_model.getFromdate());
                holder.category.setText(grievances_model.getCategory_type());
                holder.type.setText(grievances_model.getGrievances_type());
                holder.responsible.setText(grievances_model.getG_resposible());
                // Picasso loads asynchronously into the ImageView. Both callback methods are
                // empty, so success or failure triggers nothing further here.
                Picasso.with(context).load(ApiClient.IMAGE_URL + grievances_model.getGriAttachment()).
                        into(holder.imageView, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError() {
                            }
                        });
                // The URL is plain concatenation with no separator added. For example, an
                // attachment named doc1.jpg yields the prefix immediately followed by doc1.jpg.
                final String file = url + attach;
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            // An id of "0" is treated as invalid: the listener is not called and a
                            // toast is shown instead.
                            if (!"0".equals(sno)) {
                                mListener.onItemClick(sno, attach, file);
                            } else {
                                Toast.makeText(context, "something went wrong", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });
            } else if (grievances_model.getGriAttachment_type().equals("null") || grievances_model.getGriAttachment_type().equals("")) {
                holder.imageView.setVisibility(View.GONE);
                holder.empname.setText(grievances_model.getEmp_name());
                holder.location.setText(grievances_model.getLocation());
                holder.description.setText(grievances_model.getDescription());
                holder.fromdate.setText(grievances_model.getFromdate());
                holder.category.setText(grievances_model.getCategory_type());
                holder.type.setText(grievances_model.getGrievances_type());
                holder.responsible.setText(grievances_model.getG_resposible());
            } else {
                holder.imageView.setVisibility(View.GONE);
                holder.empname.setText(grievances_model.getEmp_name());
                holder.location.setText(grievances_model.getLocation());
                holder.description.setText(grievances_model.getDescription());
                holder.fromdate.setText(grievances_model.getFromdate());
                holder.category.setText(grievances_model.getCategory_type());
                holder.type.setText(grievances_model.getGrievances_type());
                holder.responsible.setText(grievances_model.getG_resposible());
            }
        } else {
            holder.imageView.setVisibility(View.GONE);
            holder.empname.setText(grievances_model.getEmp_name());
            holder.location.setText(grievances_model.getLocation());
            holder.description.setText(grievances_model.getDescription());
            holder.fromdate.setText(grievances_model.getFromdate());
            holder.category.setText(grievances_model.getCategory_type());
            holder.type.setText(grievances_model.getGrievances_type());
            holder.responsible.setText(grievances_model.getG_resposible());
        }


        // "Requesting" and "Processing" each get their own icon but the same card action. Any
        // other status string gets the thumbs-up icon and the rating check below.
        if (g_status.equals("Requesting")) {
            holder.status.setImageResource(R.drawable.ic_baseline_lens_24px);
            // The card listener is reassigned on every bind, replacing whichever listener a
            // recycled holder carried from an earlier record.
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same extra keys are built in all three card-click paths, so renaming a
                    // key means changing it in each.
                    Intent intent = new Intent(context, Response_grievance_Activity.class);
                    intent.putExtra("getname", grievances_model.getEmp_name());
                    intent.putExtra("getno", grievances_model.getEmp_code());
                    intent.putExtra("getserialno", grievances_model.getId());
                    intent.putExtra("get_gtypee", grievances_model.getGrievances_type());
                    intent.putExtra("get_ctypee", grievances_model.getCategory_type());
                    intent.putExtra("responsiblity", grievances_model.getG_resposible());
                    String location = grievances_model.getLocation();
                    intent.putExtra("gri_location", location);
                    Log.e("123", "onClick: " + location);
                    String description = grievances_model.getDescription();
                    intent.putExtra("gri_description", description);
                    Log.e("123", "onClick: " + description);
                    context.startActivity(intent);
                }
            });
        } else if (g_status.equals("Processing")) {
            holder.status.setImageResource(R.drawable.ic_fiber_smart_record_black_24dp);
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, Response_grievance_Activity.class);
                    intent.putExtra("getname", grievances_model.getEmp_name());
                    intent.putExtra("getno", grievances_model.getEmp_code());
                    intent.putExtra("getserialno", grievances_model.getId());
                    intent.putExtra("get_gtypee", grievances_model.getGrievances_type());
                    intent.putExtra("get_ctypee", grievances_model.getCategory_type());
                    intent.putExtra("responsiblity", grievances_model.getG_resposible());
                    String location = grievances_model.getLocation();
                    intent.putExtra("gri_location", location);
                    Log.e("123", "onClick: " + location);
                    String description = grievances_model.getDescription();
                    intent.putExtra("gri_description", description);
                    Log.e("123", "onClick: " + description);
                    context.startActivity(intent);
                }
            });
        } else {
            holder.status.setImageResource(R.drawable.ic_baseline_thumb_up_24px);
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A non-empty rating string shows the dialog instead of opening the response
                    // screen. An empty string falls through to the same intent the open statuses
                    // use.
                    if(!get_rating_comm.equalsIgnoreCase("")){
                        Dialog_Show(get_rating_comm);
                    }else {
                        Intent intent = new Intent(context, Response_grievance_Activity.class);
                        intent.putExtra("getname", grievances_model.getEmp_name());
                        intent.putExtra("getno", grievances_model.getEmp_code());
                        intent.putExtra("getserialno", grievances_model.getId());
                        intent.putExtra("get_gtypee", grievances_model.getGrievances_type());
                        intent.putExtra("get_ctypee", grievances_model.getCategory_type());
                        intent.putExtra("responsiblity", grievances_model.getG_resposible());
                        String location = grievances_model.getLocation();
                        intent.putExtra("gri_location", location);
                        Log.e("123", "onClick: " + location);
                        String description = grievances_model.getDescription();
                        intent.putExtra("gri_description", description);
                        Log.e("123", "onClick: " + description);
                        context.startActivity(intent);
                    }

                }
            });

        }
    }

    /**
     * The dialog is not cancelable, so only the Close button dismisses it. The shown text is the
     * comment prefixed with "Comment: ".
     */
    private void Dialog_Show(String comment) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle("Comments From");
        dialog.setCancelable(false);
        dialog.setMessage("Comment: "+ comment);
        dialog.setPositiveButton("Close" ,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        // Showing Alert Message
        AlertDialog alert = dialog.create();
        alert.show();
    }

    @Override
    public int getItemCount() {
        // One card per list entry, counted from the shared list at the time RecyclerView asks.
        return list_gr.size();
    }

    /**
     * Implemented by Grievances_activity. The adapter passes the record id, the raw attachment
     * name and the full attachment URL, in that order.
     */
    public interface OnItemClickListener {
        void onItemClick(String no, String name, String url);
    }

    /**
     * Looks up each view once per inflated card so binding doesn't repeat findViewById. Every id
     * must exist in grievances_recycle, or the matching field is null.
     */
    class View_Holder extends RecyclerView.ViewHolder {
        TextView empname, responsible, location, description, fromdate, category, type;
        ImageView status, imageView;
        CardView cardView;

        View_Holder(@NonNull View itemView) {
            super(itemView);
            empname = (TextView) itemView.findViewById(R.id.get_gri_empname);
            responsible = (TextView) itemView.findViewById(R.id.get_gri_respon);
            location = (TextView) itemView.findViewById(R.id.get_gri_plant);
            description = (TextView) itemView.findViewById(R.id.get_gri_description);
            fromdate = (TextView) itemView.findViewById(R.id.get_gri_posted);
            category = (TextView) itemView.findViewById(R.id.get_ctype);
            type = (TextView) itemView.findViewById(R.id.get_gtype);
            status = (ImageView) itemView.findViewById(R.id.get_gri_status);
            imageView = (ImageView) itemView.findViewById(R.id.get_gri_filename_image);
            cardView = (CardView) itemView.findViewById(R.id.card);


        }
    }

}
