package com.priviro.mastersurvivalskills;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Adapter for the grid of category cards. Tapping a card's thumbnail opens TopicsActivity with the
 * category name in the "Master" extra.
 */
public class CardViewAdapter extends RecyclerView.Adapter<CardViewAdapter.MyViewHolder> {

    private Context mContext;
    private List<CardObject> cardList;

    /*
        ViewHolder
     */

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, count;
        public ImageView thumbnail, overflow;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.cardtitle);
            thumbnail = view.findViewById(R.id.cardthumbnail);
        }
    }

    /*
        Constructor
     */

    public CardViewAdapter(Context mContext, List<CardObject> inputList) {
        this.mContext = mContext;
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
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview, parent, false);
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
        Sets the data and the OnClickListener for each view item to be displayed in the recyclerview
        The number is passed to this which species the position of the element in the recycler view list
        Input arguments:
        - holder is the view in which the data has to be displayed, for example here it is the cardview that was inflated
        - position is the position of the element in the input list under consideration
    */

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CardObject object = cardList.get(position);
        holder.title.setText(object.getName());
        // Stores the 1-based position, which the click handler maps to the switch cases 1 to 9.
        // Position 0 gives tag 1, which is "Planning", so the order of cardList must match the
        // order of the cases.
        holder.thumbnail.setTag(R.id.cardthumbnail, position+1);
        Glide.with(mContext).load(object.getThumbnail()).into(holder.thumbnail);

        // The handler reads the tag from the clicked view instead of capturing position. A
        // recycled holder therefore opens whatever category was bound to it last.
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent topicsActivity = new Intent(v.getContext(), TopicsActivity.class);
                InternetStatus status;
                // Unboxes the Integer stored by setTag above; the tag is set on every bind, so it
                // is present here.
                int id = (int) v.getTag(R.id.cardthumbnail);
                status = new InternetStatus(v.getContext());
                // Connectivity is checked at tap time, not at bind time. When offline, a toast is
                // shown and no activity starts.
                if (status.getConnectivity()) {
                    // After clicking on any image, it will redirect to the TopicsActivity
                    switch(id) {
                        // These strings must match the cat values in the skills table exactly,
                        // because TopicsActivity queries by them. A tag above 9 matches no case,
                        // and nothing happens.
                        case 1:
                            topicsActivity.putExtra("Master", "Planning");
                            v.getContext().startActivity(topicsActivity);
                            break;
                        case 2:
                            topicsActivity.putExtra("Master", "Maps & Distance Calculations");
                            v.getContext().startActivity(topicsActivity);
                            break;
                        case 3:
                            topicsActivity.putExtra("Master", "Navigation techniques");
                            v.getContext().startActivity(topicsActivity);
                            break;
                        case 4:
                            topicsActivity.putExtra("Master", "On Your Journey");
                            v.getContext().startActivity(topicsActivity);
                            break;
                        case 5:
                            topicsActivity.putExtra("Master", "Camp Crafting");
                            v.getContext().startActivity(topicsActivity);
                            break;
                        case 6:
                            topicsActivity.putExtra("Master", "Making & Using");
                            v.getContext().startActivity(topicsActivity);
                            break;
                        case 7:
                            topicsActivity.putExtra("Master", "Finding Water & Food");
                            v.getContext().startActivity(topicsActivity);
                            break;
                        case 8:
                            topicsActivity.putExtra("Master", "Extreme Survival");
                            v.getContext().startActivity(topicsActivity);
                            break;
                        case 9:
                            topicsActivity.putExtra("Master", "In an Emergency");
                            v.getContext().startActivity(topicsActivity);
                            break;

                    }
                }
                else {
                    // Centered so the message is not hidden behind the bottom of the grid.
                    Toast toast = Toast.makeText(v.getContext(), "Please check your internet connection", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();

                }


            }
        });


    }
}
