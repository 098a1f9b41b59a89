/*
 * Binds PojoReferApply records to rows of the referrsumeview layout for ViewRerferApplied. Every
 * row that is bound shows the employee and referral fields, and the attachment's file type decides
 * the rest. For png, jpg or jpeg, and for an empty or literal "null" type, the file label is
 * hidden and the row has no click action. For any other type the file name is shown, and tapping
 * the row opens referralselectorreject with the record's details. Tapping the file name passes the
 * serial, the attachment name and the full path built from IMAGE_URL to the registered listener.
 */
package com.galtenor.andapps.mandooeapps.Referral;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galtenor.andapps.mandooeapps.R;
import com.galtenor.andapps.mandooeapps.retrofit_service.ApiClient;
import com.galtenor.andapps.mandooeapps.model.PojoReferApply;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class ViewReferApplyAdapter extends RecyclerView.Adapter<ViewReferApplyAdapter.View_Holder> {
    /**
     * Starts as an empty list so getItemCount is zero until the constructor stores the caller's
     * list by reference.
     */
    private List<PojoReferApply> refer_list = Collections.emptyList();
    private Context context;
    /**
     * Base prefix; the attachment name is appended to it to form the path handed to the listener.
     */
    public String url = ApiClient.IMAGE_URL;

    /**
     * Typed to ViewRerferApplied rather than Context, so only that activity can build this
     * adapter; it also serves as the context for starting activities and showing toasts.
     */
    public ViewReferApplyAdapter(ViewRerferApplied context, ArrayList<PojoReferApply> refer_list) {
        this.context = context;
        this.refer_list = refer_list;

    }

    /**
     * Null until setOnItemClickListener is called; while null, taps on the file name do nothing.
     */
    private OnItemClickListener mListener;
    public interface OnItemClickListener {
        /**
         * serialnumber is the record's autono value, fileName the raw attachment name, and
         * attachname the full path of url plus that name.
         */
        void onItemClick(String serialnumber, String fileName, String attachname);



    }
    /**
     * Accepts only ViewRerferApplied, which implements OnItemClickListener; that activity calls
     * this right after setAdapter.
     */
    public void setOnItemClickListener(ViewRerferApplied listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public View_Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.referrsumeview, viewGroup, false);
        View_Holder view_holder = new View_Holder(view);
        return view_holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final View_Holder view_holder, final int i) {
        // Held in final locals so the click listeners below capture this row's record and serial,
        // not those of a later binding.
        final PojoReferApply pojoReferApply = refer_list.get(i);
        final String sno = pojoReferApply.getAutono();


        final String attach =pojoReferApply.getAttachment();
        // When the type is null none of the branches run and no view in the holder is set.
        if (pojoReferApply.getFileType() != null) {
            // The comparisons are case-sensitive, so "PNG" or "JPG" fall through to the attachment
            // branch.
            if (Objects.equals(pojoReferApply.getFileType() , "png") ||
                    (Objects.equals(pojoReferApply.getFileType() , "jpg")||
                            (Objects.equals(pojoReferApply.getFileType() , "jpeg")))) {
                view_holder.file.setVisibility(View.GONE);
                // Cleared because holders are reused; a holder once bound with a document would
                // otherwise keep opening the detail screen.
                view_holder.nextpage.setOnClickListener(null);
                view_holder.emp_id.setText(pojoReferApply.getEmpCode());
                view_holder.emp_name.setText(pojoReferApply.getEmpName());
                view_holder.emp_plant.setText(pojoReferApply.getEmpPlant());
                view_holder.emp_mobile.setText(pojoReferApply.getEmpCont());
                view_holder.refer_name.setText(pojoReferApply.getRefName());
                view_holder.refer_mobile.setText(pojoReferApply.getRefContact());
                view_holder.refer_mail.setText(pojoReferApply.getRefMail());
                view_holder.refer_qualify.setText(pojoReferApply.getRefQualification());
            } else if (!pojoReferApply.getFileType().equals("null") && !pojoReferApply.getFileType().equals("")) {
                view_holder.file.setVisibility(View.VISIBLE);
                view_holder.file.setText(pojoReferApply.getAttachment());
                view_holder.emp_id.setText(pojoReferApply.getEmpCode());
                view_holder.emp_name.setText(pojoReferApply.getEmpName());
                view_holder.emp_plant.setText(pojoReferApply.getEmpPlant());
                view_holder.emp_mobile.setText(pojoReferApply.getEmpCont());
                view_holder.refer_name.setText(pojoReferApply.getRefName());
                view_holder.refer_mobile.setText(pojoReferApply.getRefContact());
                view_holder.refer_mail.setText(pojoReferApply.getRefMail());
                view_holder.refer_qualify.setText(pojoReferApply.getRefQualification());
                // Row tap forwards the employee and referral fields, the serial and the sstatus
                // value to referralselectorreject under these extra keys.
                view_holder.nextpage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, referralselectorreject.class);
                        intent.putExtra("emplyname", pojoReferApply.getEmpName());
                        intent.putExtra("emplycode", pojoReferApply.getEmpCode());
                        intent.putExtra("refername", pojoReferApply.getRefName());
                        intent.putExtra("refermail", pojoReferApply.getRefMail());
                        intent.putExtra("referphone", pojoReferApply.getRefContact());
                        intent.putExtra("referqualification", pojoReferApply.getRefQualification());
                        intent.putExtra("serialnumber",sno);
                        intent.putExtra("visiblestatus",pojoReferApply.getSstatus());
                        Log.e("sno", "onClick: "+sno );

                        context.startActivity(intent);
                    }
                });

                view_holder.file.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example: with attachment "cv.pdf" the path is IMAGE_URL immediately
                        // followed by "cv.pdf"; no separator is inserted.
                        String path=url+attach;
                        if (mListener != null) {
                            // A serial of "0" is refused with a toast instead of being passed to
                            // the listener.
                            if(!"0".equals(sno)) {
                                mListener.onItemClick(sno, attach, path);
                            }else {
                                Toast.makeText(context, "something went wrong", Toast.LENGTH_LONG).show();
                            }
                        }


                    }
                });

            } else {
                // Empty or literal "null" type: handled like an image, with the file label hidden
                // and the row click removed.
                view_holder.file.setVisibility(View.GONE);
                view_holder.nextpage.setOnClickListener(null);
                view_holder.emp_id.setText(pojoReferApply.getEmpCode());
                view_holder.emp_name.setText(pojoReferApply.getEmpName());
                view_holder.emp_plant.setText(pojoReferApply.getEmpPlant());
                view_holder.emp_mobile.setText(pojoReferApply.getEmpCont());
                view_holder.refer_name.setText(pojoReferApply.getRefName());
                view_holder.refer_mobile.setText(pojoReferApply.getRefContact());
                view_holder.refer_mail.setText(pojoReferApply.getRefMail());
                view_holder.refer_qualify.setText(pojoReferApply.getRefQualification());


            }
        }
    }

    @Override
    public int getItemCount() {
        // Reads the shared list directly, so rows added after construction appear only once the
        // adapter is notified or replaced.
        return refer_list.size();
    }

    /**
     * Looks up the row's views once per inflated layout so binding does not repeat findViewById.
     */
    public class View_Holder extends RecyclerView.ViewHolder{
        TextView emp_id;
        TextView emp_name;
        TextView emp_plant;
        TextView emp_mobile;
        TextView refer_name;
        TextView refer_mobile;
        TextView refer_mail;
        TextView refer_qualify;
        TextView file;
        LinearLayout nextpage;


        public View_Holder(@NonNull View itemView) {
            super(itemView);
            emp_id = itemView.findViewById(R.id.emp_id);
            emp_name = itemView.findViewById(R.id.emp_name);
            emp_mobile = itemView.findViewById(R.id.emp_mobile);
            emp_plant = itemView.findViewById(R.id.emp_plant);
            refer_name = itemView.findViewById(R.id.refer_name);
            // Some field names differ from their ids: refer_mobile maps to refer_ph and file maps
            // to get_refer_filename.
            refer_mobile = itemView.findViewById(R.id.refer_ph);
            refer_mail = itemView.findViewById(R.id.refer_mail);
            refer_qualify = itemView.findViewById(R.id.refer_qualify);
            file = itemView.findViewById(R.id.get_refer_filename);
            nextpage = itemView.findViewById(R.id.nextpage);

        }
    }
}
