/*
 * Shows video clips as cards with a thumbnail, a name, formatted view, share and download counts,
 * and per-clip buttons whose state comes from a FavoriteStore. Download hands the card's views to
 * a ClipDownloader. Use-now and play both serialize the clip with Gson into a videoInfo extra for
 * an activity, and the favourite icon removes the clip from the list. Play clicks go to
 * PlayClickListener, which reads this adapter's prefs, adHandler, clickCount and openVideo.
 */
package com.test.demoexample.ghar;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.gms.ads.InterstitialAd;
import com.lyrically.photovideomaker.statusmaker.R;
import com.test.demoexample.listener.ClipDownloader;
import com.test.demoexample.listener.CompletionListener;
import com.test.demoexample.model.video.VideoRing;
import com.test.demoexample.other.DadaraArtactivity;
import com.test.demoexample.other.SelectActivity;
import com.test.demoexample.utils.FavoriteStore;
import com.test.demoexample.utils.PrefManager;

import java.util.List;

@SuppressWarnings({"Convert2Lambda"})
public class VideoAdaptercategory extends RecyclerView.Adapter<VideoAdaptercategory.DataObjectHolder> {

    Context context;

    // Package-private so PlayClickListener and PlayAdListener can show, reload and listen on the
    // interstitial.
    InterstitialAd adHandler;
    // Holds the numClick counter that PlayClickListener reads and rewrites on each online play
    // click.
    PrefManager prefs;

    private ClipDownloader downloader;

    public List<VideoRing> videos;

    // Null when built with the six-argument constructor. onBindViewHolder then keeps the favourite
    // icon hidden, so its click handler, which calls onComplete, cannot be tapped.
    private CompletionListener favListener;

    private FavoriteStore favStore;

    public VideoAdaptercategory(List<VideoRing> videos, Context context,
                                InterstitialAd ad, ClipDownloader downloader,
                                PrefManager smprefs, FavoriteStore favStore) {


        this.videos = videos;
        this.context = context;
        this.prefs = smprefs;
        this.adHandler = ad;
        this.downloader = downloader;
        this.favStore = favStore;
    }

    public VideoAdaptercategory(List<VideoRing> videos, Context context,
                                InterstitialAd ad, ClipDownloader downloader,
                                PrefManager smprefs, FavoriteStore favStore,
                                CompletionListener listener) {
        this.videos = videos;
        this.context = context;
        this.prefs = smprefs;
        this.adHandler = ad;
        this.downloader = downloader;
        this.favListener = listener;
        this.favStore = favStore;

    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public int getItemCount() {

        return videos.size();
    }

    @Override
    public VideoAdaptercategory.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View layout = LayoutInflater.from(context).inflate(R.layout.video_new_item_other, parent, false);
        VideoAdaptercategory.DataObjectHolder dataObjectHolder = new VideoAdaptercategory.DataObjectHolder(layout);
        return dataObjectHolder;

    }

    @Override
    public void onBindViewHolder(final VideoAdaptercategory.DataObjectHolder holder, final int position) {

        final VideoRing video = videos.get(position);
        Glide.with(context).load(video.thumbImage).into(holder.videoImage);

        holder.videoName.setText(video.videoRingName);

        // A downloaded clip shows use-now, otherwise download shows. Both branches set both views
        // because holders are reused.
        if (favStore.isDownloaded(video.videoRingId)) {
            holder.imgDownloadNow.setVisibility(View.GONE);
            holder.imgUseNow.setVisibility(View.VISIBLE);
        } else {
            holder.imgUseNow.setVisibility(View.GONE);
            holder.imgDownloadNow.setVisibility(View.VISIBLE);
        }

        // The icon shows only when the clip's position field is 1 and a CompletionListener was
        // given.
        if (video.position == 1 && favListener != null) {
            holder.imgIsFav.setVisibility(View.VISIBLE);
        } else {
            holder.imgIsFav.setVisibility(View.GONE);
        }
        // Counts arrive as strings, and a null or non-numeric value makes Long.parseLong throw
        // during binding.
        holder.txtWatch.setText(formatCount(Long.parseLong(video.viewVideo)));
        holder.txtCntshare.setText(formatCount(Long.parseLong(video.shareVideo)));
        holder.txtDownload.setText(formatCount(Long.parseLong(video.downloadVideo)));
        holder.txtDuration.setVisibility(View.GONE);


        holder.imgDownloadNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both buttons hide and the progress shows before loading; downloadClip receives
                // these views to update later.
                holder.imgDownloadNow.setVisibility(View.GONE);
                holder.imgUseNow.setVisibility(View.GONE);
                holder.cvProgress.setVisibility(View.VISIBLE);

                downloader.downloadClip(video.gradientVideo, holder.imgUseNow,
                        holder.imgDownloadNow, holder.cvProgress, video);
            }
        });

        holder.imgUseNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, SelectActivity.class);
                // The whole clip travels as JSON under the same videoInfo key that openVideo uses,
                // so both launches carry the same payload shape.
                String json = new Gson().toJson(video);
                intent.putExtra("videoInfo", json);
                context.startActivity(intent);


            }

        });

        holder.imgIsFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes 0 for the clip's timestamp, not its videoRingId, before the row is
                // dropped.
                favStore.setFavorite(video.timestamp, 0);
                // Removes by index using the position captured at bind time. When the last clip
                // goes, the listener is told instead of refreshing an empty list.
                videos.remove(position);
                if (videos.size() == 0) {
                    favListener.onComplete();
                } else {
                    notifyDataSetChanged();
                }

            }
        });

        // A new listener per bind captures this position. PlayClickListener counts clicks through
        // prefs and may show the interstitial before calling openVideo.
        holder.cardPlay.setOnClickListener(new PlayClickListener(this, position));

    }

    public boolean isOnline() {

        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A connecting network counts as online. No active network gives null and so false.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }


    // Package-private for the play listeners. It serializes the clip at position when called, so
    // that index must still be valid when an ad closes.
    void openVideo(int position) {
        Intent intent = new Intent(context, DadaraArtactivity.class);
        String json = new Gson().toJson(videos.get(position));
        intent.putExtra("videoInfo", json);
        context.startActivity(intent);
    }

    public static class DataObjectHolder extends RecyclerView.ViewHolder {
        ImageView videoImage;
        TextView videoName;
        TextView txtWatch;
        TextView txtCntshare;
        TextView txtDownload;
        TextView txtDuration;
        ImageView imgUseNow;
        ImageView imgDownloadNow;
        CardView cardPlay;
        DonutProgress cvProgress;
        ImageView imgIsFav;


        public DataObjectHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // Scratch copy of the stored numClick value, overwritten from prefs at the start of each play
    // click.
    int clickCount = 0;


    // formats a count as e.g. "999+", "1.5k", "2.0M"
    public static String formatCount(long count) {
        // Below a thousand the number is shown whole with a plus sign, e.g. 42 gives "42+".
        // Negative values also land here.
        if (count < 1000) return count + "+";
        // exp is the floor of log base 1000: 1,500 gives 1 and 3,200,000 gives 2. A long never
        // exceeds exp 6, which matches the last letter in kMGTPE.
        int exp = (int) (Math.log(count) / Math.log(1000d));
        // 3,200,000 / 1000^2 = 3.2 with letter index 1 gives "3.2M". The decimal separator follows
        // the default locale.
        return String.format(
                "%.1f%c", count / Math.pow(1000d, exp), "kMGTPE".charAt(exp - 1));
    }

}
