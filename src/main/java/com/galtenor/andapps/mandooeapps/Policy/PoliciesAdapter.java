/*
 * Binds each PojoPolicy to a row showing title, poster and posted date, and adds a clickable
 * attachment name when the attachment type is present and not an image. A click passes the id, the
 * attachment name and a full link made of IMAGE_URL plus that name to the listener set through
 * setOnItemClickListener, which Policies_Activity implements to open the file. The list is held by
 * reference, exactly as passed to the constructor.
 */
package com.galtenor.andapps.mandooeapps.Policy;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.galtenor.andapps.mandooeapps.R;
import com.galtenor.andapps.mandooeapps.retrofit_service.ApiClient;
import com.galtenor.andapps.mandooeapps.model.PojoPolicy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class PoliciesAdapter extends RecyclerView.Adapter<PoliciesAdapter.View_Holder> {

    /**
     * Starts as an immutable empty list; the constructor replaces it with the caller's list, so
     * later changes to that list show on the next bind.
     */
    private List<PojoPolicy> list_policy= Collections.emptyList();
    private OnItemClickListener mListener;
    public String url=ApiClient.IMAGE_URL;
    private Context context;

    public interface OnItemClickListener {
        /**
         * sno is the row id, url the bare attachment name and pathurl the full link.
         */
        void onItemClick(String sno,String url,String pathurl);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
    public PoliciesAdapter(Policies_Activity policies, ArrayList<PojoPolicy> mlist) {
        this.list_policy = mlist;
        this.context = policies;
    }

    @NonNull
    @Override
    public View_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.policies_recycle, parent, false);
        return new View_Holder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull View_Holder holder, int position) {
        final PojoPolicy pojoPolicy= list_policy.get(position);
        final String sno=pojoPolicy.getId();
        final String title= pojoPolicy.getNtitle();
        Log.e("pojoPolicy", "title: " + title);
        Log.e("pojoPolicy", "posted: " + pojoPolicy.getNtitle());
        Log.e("pojoPolicy", "postby: " + pojoPolicy.getNtitle());
        final String attachment= pojoPolicy.getNattachment();
        Log.e("pojoPolicy", "postby: " + attachment);

        // Rows whose type is null get no text set at all in this call.
        if(pojoPolicy.getNattachmenttype() != null)
        {
            // images get no file link
            if(!(Objects.equals(pojoPolicy.getNattachmenttype(), "png")) &&  !(Objects.equals(pojoPolicy.getNattachmenttype(), "jpg")) && !(Objects.equals(pojoPolicy.getNattachmenttype(), "jpeg")) )
            {
                // A JSON null read with getString arrives as the text "null", so it is treated
                // like an empty type and the name view is hidden.
                if(pojoPolicy.getNattachmenttype().equals("null") || pojoPolicy.getNattachmenttype().equals(""))
                {
                    holder.get_filename.setVisibility(View.GONE);
                    holder.get_filename.setText(attachment);
                    holder.get_title.setText(title);
                    holder.get_postedby.setText(pojoPolicy.getPostedby());
                    holder.get_posteddate.setText(pojoPolicy.getNpostdate());
                }
                else {
                    holder.get_filename.setVisibility(View.VISIBLE);
                    holder.get_filename.setText(attachment);
                    holder.get_title.setText(title);
                    holder.get_postedby.setText(pojoPolicy.getPostedby());
                    holder.get_posteddate.setText(pojoPolicy.getNpostdate());
                    // Plain concatenation with no separator added, so the link is only right when
                    // IMAGE_URL ends where the attachment name should begin.
                    final String file = url + attachment;

                    holder.get_filename.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clicks do nothing until a listener is set, and an id of "0" shows a
                            // toast instead of calling it.
                            if (mListener != null) {
                                if (!"0".equals(sno)) {
                                    mListener.onItemClick(sno, attachment, file);
                                } else {
                                    Toast.makeText(context, "something went wrong", Toast.LENGTH_LONG).show();
                                }
                            }
                        }

                    });
                }
            }
            else {

                // The png, jpg and jpeg types hide the file name and get no click handler, though
                // the title, poster and date are still bound.
                holder.get_filename.setVisibility(View.GONE);
                holder.get_title.setText(title);
                holder.get_postedby.setText(pojoPolicy.getPostedby());
                holder.get_posteddate.setText(pojoPolicy.getNpostdate());
            }

        }
    }

    @Override
    public int getItemCount() {
        // The count follows the current list size; with the default empty list no rows are
        // created.
        return list_policy.size();
    }

    /**
     * Holds the four text views, found once per inflated row, so binding doesn't search the layout
     * again.
     */
    class View_Holder extends RecyclerView.ViewHolder{
        TextView get_title,get_posteddate,get_postedby,get_filename;
        public View_Holder(@NonNull View itemView) {
            super(itemView);
            get_title=(TextView)itemView.findViewById(R.id.gettitle);
            get_posteddate=(TextView)itemView.findViewById(R.id.getposteddate);
            get_postedby=(TextView)itemView.findViewById(R.id.getpostedby);
            get_filename=(TextView)itemView.findViewById(R.id.fetch_filename_policy);

        }
    }
}
