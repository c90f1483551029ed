/*
 * Binds a list of Chapter items to rows that show an image loaded from app assets and a title, and
 * forwards row taps to an OnChapterClickListener. The adapter keeps the list reference it is given
 * and reads the listener only when a row is tapped, so a listener set after construction still
 * applies to rows already bound.
 */
package com.pritetia.hotstarviptv.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritetia.hotstarviptv.R;
import com.pritetia.hotstarviptv.listener.OnChapterClickListener;
import com.pritetia.hotstarviptv.model.Chapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ViewHolder> {

    private Context context;
    private List<Chapter> chapters;
    private OnChapterClickListener chapterClickListener;

    public void setChapterClickListener(OnChapterClickListener chapterClickListener) {
        this.chapterClickListener = chapterClickListener;
    }

    public ChapterAdapter(Context context, List<Chapter> chapters) {
        this.context = context;
        this.chapters = chapters;
    }

    @NonNull
    @Override
    public ChapterAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chapter_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChapterAdapter.ViewHolder holder, int position) {
        // A null entry is skipped, so a recycled row keeps whatever image, title and click handler
        // it showed before.
        Chapter chapter = chapters.get(position);
        if (chapter != null) {
            try {
                // The image name is resolved under the assets images folder, e.g. "cover.png"
                // opens images/cover.png; on IOException the image is cleared and logged while the
                // title is still set below.
                InputStream ims = context.getAssets().open("images/" + chapter.getChapterImg());
                Drawable d = Drawable.createFromStream(ims, chapter.getChapterImg());
                ims.close();
                holder.avatarImg.setImageDrawable(d);
            } catch (IOException ex) {
                holder.avatarImg.setImageDrawable(null);
                ex.printStackTrace();
                Log.e("==>ChapterAdapter", "Cannot load image from asset: " + ex.getMessage());
            }
            holder.title.setText(chapter.getChapterTitle());

            // A new handler is set on every bind, replacing the recycled row's old one so the tap
            // reports this position's chapter.
            holder.itemClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (chapterClickListener != null) {
                        chapterClickListener.onChapterClicked(chapter);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The constructor must receive a non-null list, since the count dereferences it.
        return chapters.size();
    }

    /**
     * Looks up the row's click area, avatar and title once per inflated row so binding does not
     * search the view tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemClick;
        CircleImageView avatarImg;
        TextView title;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemClick = itemView.findViewById(R.id.chapterClick);
            avatarImg = itemView.findViewById(R.id.chapterAvatar);
            title = itemView.findViewById(R.id.chapterTitle);
        }
    }
}
