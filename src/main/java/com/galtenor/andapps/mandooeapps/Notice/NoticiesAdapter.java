/*
 * Binds each notice Pojo to a row of notices_recycle and picks how the attachment appears from its
 * type. Image types (png, jpg, jpeg) are loaded with Picasso into an ImageView, and any other
 * non-empty type is shown as a tappable file name. A type that is null, empty or "null" shows
 * neither. Tapping an image or a file name hands the notice number, the raw attachment name, the
 * full URL and the type to the listener set through setOnItemClickListener, which Notices_Activity
 * uses to open the file.
 */
package com.galtenor.andapps.mandooeapps.Notice;

import android.content.Context;
import android.support.annotation.NonNull;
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
import com.galtenor.andapps.mandooeapps.model.Pojo;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class NoticiesAdapter extends RecyclerView.Adapter<NoticiesAdapter.View_Holder> {

    /**
     * Replaced by the constructor with the caller's list; the adapter keeps that reference rather
     * than a copy, so the caller's changes show up after a notify call.
     */
    private List<Pojo> noticies1_List = Collections.emptyList();

    private final Context context;

    /**
     * Stays null until setOnItemClickListener is called; until then taps on images and file names
     * do nothing.
     */
    private OnItemClickListener mListener;
    /**
     * Prefix for attachment URLs; a stored name "a.pdf" becomes url + "a.pdf".
     */
    public String url = ApiClient.IMAGE_URL;

    public NoticiesAdapter(Notices_Activity ctx, ArrayList<Pojo> noticies1_List) {
        this.context = ctx;
        this.noticies1_List = noticies1_List;
    }

    /**
     * Receives the notice number, the bare attachment name, the full URL and the attachment type,
     * in that order.
     */
    public interface OnItemClickListener {
        void onItemClick(String sno, String source, String s, String attach_type);
    }

    public void setOnItemClickListener(Notices_Activity listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public View_Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.notices_recycle, viewGroup, false);
        return new View_Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final View_Holder view_holder, final int i) {

        final Pojo object = noticies1_List.get(i);

        final String sno = object.getId();
        final String attach = object.getNattachment();
        final String attach_type = object.getNattachmenttype();
        final String title = object.getNtitle();
        Log.e("noticies1_model", "title: " + title);
        final String description = object.getNdescription();
        Log.e("noticies1_model", "title: " + description);
        final String fromdate = object.getNstartdate();
        Log.e("noticies1_model", "title: " + fromdate);
        final String todate = object.getNexpierdate();
        Log.e("noticies1_model", "title: " + todate);

        // A null type goes to the last else branch, which hides both attachment views.
        if(object.getNattachmenttype() != null){
            // Position i is never negative for a bound row, so this holds exactly when the type
            // equals "png", "jpg" or "jpeg", with case mattering. For example, "jpg" picks the
            // image branch but "JPG" falls through to the file branch.
            if (i >= 0&& Objects.equals(object.getNattachmenttype(), "png")||object.getNattachmenttype() == "png"
                    || Objects.equals(object.getNattachmenttype(), "jpg")||object.getNattachmenttype() == "jpg"||object.getNattachmenttype() == "jpeg"||Objects.equals(object.getNattachmenttype(), "jpeg")) {
                //IMAGEVIEW
                    view_holder.get_download_file.setVisibility(View.GONE);
                    view_holder.imageView.setVisibility(View.VISIBLE);
                    view_holder.get_title.setText(title);
                    view_holder.get_description.setText(description);
                    view_holder.get_fromdate.setText(fromdate);
                    view_holder.get_todate.setText(todate);
                    view_holder.get_postby.setText(object.getPostedby());
                    view_holder.get_posted_date.setText(object.getNpostdate());

                    // Loads IMAGE_URL + attachment name, e.g. "x.jpg" gives IMAGE_URL + "x.jpg".
                    // Both callbacks are empty, so a failed load simply leaves the ImageView as it
                    // was.
                    Picasso.with(context).load(ApiClient.IMAGE_URL+object.getNattachment())
                            .into(view_holder.imageView, new Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError() {

                                }
                            });
                    // Built once per bind and captured by the click listener, so the tap uses this
                    // row's values even after scrolling.
                    final String file_path = url + attach;

                    view_holder.imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                // A notice number of "0" is refused with a toast instead of being
                                // passed on.
                                if (!"0".equals(sno)) {
                                    mListener.onItemClick(sno, attach, file_path, attach_type);
                                } else {
                                    Toast.makeText(context, "something went wrong", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    });


            } else {
                // The text "null" and the empty string are both treated as having no attachment.
                // The method is only called after the null check above, so it cannot throw here.
                if(object.getNattachmenttype().equals("null")||object.getNattachmenttype().equals("")) {
                    view_holder.imageView.setVisibility(View.GONE);
                    view_holder.get_download_file.setVisibility(View.GONE);

                    view_holder.get_title.setText(title);
                    view_holder.get_description.setText(description);
                    view_holder.get_fromdate.setText(fromdate);
                    view_holder.get_todate.setText(todate);
                    view_holder.get_postby.setText(object.getPostedby());
                    view_holder.get_posted_date.setText(object.getNpostdate());

                } else {
                    //File attachment
                    view_holder.imageView.setVisibility(View.GONE);
                    view_holder.get_download_file.setVisibility(View.VISIBLE);
                    // Any other type, such as "pdf" or "docx", is shown as the file name and
                    // opened by tapping it; the listener decides how to open it from the type.
                    final String file_path = url + attach;
                    view_holder.get_download_file.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                if (!"0".equals(sno)) {
                                    mListener.onItemClick(sno, attach, file_path, attach_type);
                                } else {
                                    Toast.makeText(context, "something went wrong", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    });


                    view_holder.get_title.setText(title);
                    view_holder.get_description.setText(description);
                    view_holder.get_fromdate.setText(fromdate);
                    view_holder.get_todate.setText(todate);
                    // The visible text is the stored attachment name, not the full URL.
                    view_holder.get_download_file.setText(attach);
                    view_holder.get_postby.setText(object.getPostedby());
                    view_holder.get_posted_date.setText(object.getNpostdate());
                }
            }
        } else {
            view_holder.imageView.setVisibility(View.GONE);
            view_holder.get_download_file.setVisibility(View.GONE);


            view_holder.get_title.setText(title);
            view_holder.get_description.setText(description);
            view_holder.get_fromdate.setText(fromdate);
            view_holder.get_todate.setText(todate);
            // The file-name view is hidden in this branch, so this text is never shown.
            view_holder.get_download_file.setText(attach);
            view_holder.get_postby.setText(object.getPostedby());
            view_holder.get_posted_date.setText(object.getNpostdate());

        }
        // Sets the poster again after every branch, so this field is filled whichever branch ran.
        view_holder.get_postby.setText(object.getPostedby());

    }

    @Override
    public int getItemCount() {
        // Counts the list the adapter holds, so rows added to the caller's list appear only after
        // the adapter is notified.
        return noticies1_List.size();
    }

    class View_Holder extends RecyclerView.ViewHolder{

        TextView get_fromdate, get_todate, get_title, get_description,
                get_posted_date,get_postby;
        TextView get_download_file;
        ImageView imageView,edit,delete;

        /**
         * Looks up each row view once, so binding does not repeat findViewById for every row.
         */
        View_Holder(@NonNull View view) {
            super(view);

            get_title = view.findViewById(R.id.get_not_title);
            get_description = view.findViewById(R.id.get_not_description);
            get_fromdate = view.findViewById(R.id.get_not_fromdate);
            get_todate = view.findViewById(R.id.get_not_todate);
            get_download_file = view.findViewById(R.id.get_not_filename);
            get_postby = view.findViewById(R.id.get_not_postedby);
            get_posted_date = view.findViewById(R.id.get_not_posteddate);
            imageView = view.findViewById(R.id.get_not_filename_image);


        }
    }

}
