package com.priviro.mastersurvivalskills;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the list of topic names within one category. Only the name of each CardObjectNew is
 * shown.
 */
public class CardViewAdapterNew extends RecyclerView.Adapter<CardViewAdapterNew.MyViewHolder> {

    private Context mContext;
    private List<CardObjectNew> cardList;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.cardtitlenew);
        }
    }
    /*
        Constructor
     */
    public CardViewAdapterNew(Context mContext, List<CardObjectNew> inputList) {
        this.mContext = mContext;
        // Keeps a reference to the caller's list rather than a copy, so the caller's changes
        // appear after a notify.
        this.cardList = inputList;
    }

    /*
       INFLATES THE RECYCLER VIEW LAYOUT
       Input arguments :
       - ViewGroup is the recycler view
       - ViewType is the type of view, this is used in multiple view recyler view
    */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.categorycardview, parent, false);

        return new MyViewHolder(itemView);
    }

    /*
       Returns the size of the list, whose content will be displayed in the recycler view
    */

    @Override
    public int getItemCount() {
        return cardList.size();
    }

    /*
        Sets the data for each view item to be displayed in the recyclerview
        Input arguments:
        - holder is the view in which the data has to be displayed, for example here it is the cardview that was inflated
        - position is the position of the element in the input list under consideration
    */

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CardObjectNew con = cardList.get(position);
        holder.title.setText(con.getName());
    }

    /**
     * Copies into a new list instead of keeping newsearchList. The caller can then clear and
     * refill its own list without changing what is shown. notifyDataSetChanged redraws every row.
     */
    public void updateList(List<CardObjectNew> newsearchList){
        cardList = new ArrayList<CardObjectNew>();
        cardList.addAll(newsearchList);
        notifyDataSetChanged();
    }
}
