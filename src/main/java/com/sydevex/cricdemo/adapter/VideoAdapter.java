/*
 * Shows a list of YouTube videos in a RecyclerView, one row per entry of the list passed in, using
 * the row layout whose id the caller supplies. Each bound row shows the title, the date and a
 * cover image loaded by Picasso. A tap opens the video through the vnd.youtube scheme, and a long
 * press opens its https watch URL. The adapter keeps the caller's list object itself rather than a
 * copy, so changes to that list and clear() act on the same data.
 */
package com.sydevex.cricdemo.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydevex.cricdemo.R;
import com.prof.youtubeparser.models.videos.Video;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {
    private final String placeholder = "";
    private ArrayList<Video> videos;
    private int layoutId;
    private Context context;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any videos are loaded
        // without onBindViewHolder being called.
        return videos == null ? 0 : videos.size();
    }

    public VideoAdapter(ArrayList<Video> videos, int layoutId, Context context) {
        this.videos = videos;
        this.layoutId = layoutId;
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent applies its layout params to the row, and attachToRoot false leaves
        // adding the row to the RecyclerView.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
        return (new VideoAdapter.ViewHolder(v));
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        final Video v = videos.get(position);
        String date = v.getDate();
        final String videoUrl = "https://www.youtube.com/watch?v=" + v.getVideoId();
        viewHolder.titleView.setText(v.getTitle());
        viewHolder.dateView.setText(date);

        // fit() scales the image to the ImageView's measured size, so Picasso waits until the view
        // has been laid out before loading.
        Picasso.with(context).load(v.getCoverLink()).fit().into(viewHolder.thumbnailView);

        // a tap opens the video in the YouTube app
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Video v = videos.get(position);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://" + v.getVideoId()));
                context.startActivity(intent);
            }
        });
        // a long press opens the video's web page
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
                context.startActivity(i);
                // Returning true consumes the long press, so its release does not tap the row too.
                return true;
            }
        });

    }

    /**
     * Empties the caller's own list in place, because the constructor keeps that reference. With
     * no list it does nothing.
     */
    public void clear() {
        if (videos != null) {
            videos.clear();
        }
    }

    /**
     * Looks up the three row views once per inflated row, so binding does no searching. The row
     * layout must contain the ids title, pubDate and image, or the setText and Picasso calls get
     * null views.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView dateView;

        ImageView thumbnailView;

        public ViewHolder(View v) {
            super(v);
            titleView = (TextView) v.findViewById(R.id.title);
            dateView = (TextView) v.findViewById(R.id.pubDate);
            thumbnailView = (ImageView) v.findViewById(R.id.image);
        }

    }
}
