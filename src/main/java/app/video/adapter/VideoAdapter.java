/*
 * Shows VideoItems as thumbnail-only rows in reverse list order, and tapping a row opens the
 * full-screen player through VideoClickListener.
 */
package app.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.VideoItem;

import com.indian.vigo.video.pro.app.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter {
    /**
     * The list is held by reference, so items added to it later appear only once the adapter is
     * told of the change.
     */
    public List<VideoItem> videos;

    public Context context;

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the context given at construction rather than the parent's.
        final View view = LayoutInflater.from(context).inflate(R.layout.video_items, parent, false);
        final VideoViewHolder viewHolder = new VideoViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder creates only VideoViewHolder instances.
        VideoViewHolder holder = (VideoViewHolder) viewHolder;

        // the list is shown newest first
        final String videoUrl = videos.get((this.videos.size()-1)-position).videoUrl;
        // Example: with 3 videos, positions 0, 1 and 2 read indices 2, 1 and 0.
        final String imageUrl = videos.get((this.videos.size()-1)-position).imageUrl;
        final String title= videos.get((this.videos.size()-1)-position).title;

        Picasso.get().load(imageUrl).into(holder.thumbnail,null);

        // A new listener per bind captures this item's URL and title, replacing whatever the
        // recycled row held before.
        holder.itemView.setOnClickListener( new VideoClickListener(this,videoUrl,title));

    }

    public VideoAdapter(List<VideoItem> videos, Context context) {
        this.videos = videos;
        this.context = context;
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public VideoViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumb);
        }


    }
}
