/*
 * Builds the rows in items from every record in the download database. It registers one listener,
 * keyed by TAG, on each task restored from those records, so start, progress, error and finish
 * events replace the row's Progress and redraw it. Selection lives in each GalleryItem, with
 * selectedCount kept beside it. After changes the code casts context to DownloadAllActivity and
 * calls it back, so the host has to be that activity. release unregisters the listeners under the
 * same TAG.
 */
package com.evmedor.seltalio.download;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.glide.ImageLoader;
import app.network2.NetworkMonitor;
import app.photo.PhotoBean;
import app.response.MediaUrls;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.home.gallery.photo.photodetail.PhotoDetailActivity;
import com.evmedor.seltalio.home.gallery.video.videoplay.NewVideoPlayActivity;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import model.GalleryItem;

/**
 * Rows of DownloadAllActivity: every stored download with its progress, kept current by a listener
 * on its task. In edit mode a tap selects a row; otherwise it opens the downloaded file.
 */
public class DownloadListAdapter extends RecyclerView.Adapter<DownloadListAdapter.ViewHolder> {
    private static final String TAG = "DownloadListAdapter";

    public Context context;
    public List<GalleryItem> items;
    public boolean editMode;
    /**
     * Mirrors the number of selected rows; onItemClick, selectAll, resetSelection and remove each
     * adjust it along with the flags.
     */
    public int selectedCount;
    public int mode;

    public DownloadListAdapter(Context context) {
        this.context = context;
        // Rows and tasks both come from the stored records, so each task's tag has a row that
        // update can find.
        items = GalleryItem.of(DownloadManager.getInstance().getAll());
        for (DownloadTask task : OkDownload.restore(DownloadManager.getInstance().getAll())) {
            task.register(new DownloadListener(TAG) {
                @Override
                public void onStart(Progress progress) {
                    update(progress);
                }

                @Override
                public void onProgress(Progress progress) {
                    update(progress);
                }

                @Override
                public void onError(Progress progress) {
                    update(progress);
                }

                @Override
                public void onFinish(File file, Progress progress) {
                    update(progress);
                }

                // Removal is not reflected here; remove and deleteSelectedItems drop the row
                // themselves.
                @Override
                public void onRemove(Progress progress) {
                }
            });
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Matches rows by tag and swaps in the new Progress; a tag with no row changes nothing, and
     * only the matched row is redrawn.
     */
    private void update(Progress progress) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).info.tag.equals(progress.tag)) {
                items.get(i).info = progress;
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_download_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GalleryItem item = items.get(position);
        Progress info = item.info;
        holder.name.setText(info.fileName);
        // fraction runs from 0 to 1, so 0.42 draws as 42 on the bar.
        holder.progress.setProgress((int) (info.fraction * 100));
        if (info.status == Progress.FINISH) {
            holder.state.setText(Formatter.formatFileSize(context, info.totalSize));
        } else if (info.status == Progress.ERROR) {
            holder.state.setText(R.string.download_error);
        } else {
            // While the download runs, the state shows the bytes received so far, then the speed
            // per second.
            holder.state.setText(Formatter.formatFileSize(context, info.currentSize) + " " + Formatter.formatFileSize(context, info.speed) + "/s");
        }
        holder.check.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.check.setChecked(item.isSelected());
        // A finished download shows its local file; any other row loads the thumbnail URL for its
        // file name.
        ImageLoader.loadImage(context, info.status == Progress.FINISH ? info.filePath : MediaUrls.getThumbnailUrl(info.fileName),
                holder.thumb, NetworkMonitor.INSTANCE.getPublicNetworkData());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void onItemClick(int position) {
        GalleryItem item = items.get(position);
        if (editMode) {
            item.setSelected(!item.isSelected());
            // Counts up or down with the new state, so the count stays equal to the selected rows
            // as long as every toggle goes through here.
            selectedCount += item.isSelected() ? 1 : -1;
            notifyItemChanged(position);
            ((DownloadAllActivity) context).updateSelectionCount();
            return;
        }
        // Outside edit mode only finished downloads open; a tap on a running or failed one does
        // nothing.
        if (item.info.status != Progress.FINISH) {
            return;
        }
        Intent intent;
        // The name is lowercased before the test, so VIDEO.MP4 opens in the video player; any
        // other file opens as a one-photo list.
        if (item.info.fileName.toLowerCase().endsWith(".mp4")) {
            intent = new Intent(context, NewVideoPlayActivity.class);
            intent.putExtra("videoName", item.info.fileName);
            intent.putExtra("sourceUrl", item.info.filePath);
        } else {
            PhotoBean photo = new PhotoBean();
            photo.setName(item.info.fileName);
            photo.setSourceUrl(item.info.filePath);
            ArrayList<PhotoBean> photos = new ArrayList<>();
            photos.add(photo);
            Bundle bundle = new Bundle();
            bundle.putSerializable("dataBean", photos);
            intent = new Intent(context, PhotoDetailActivity.class);
            intent.putExtras(bundle);
        }
        intent.putExtra("source", 1);
        context.startActivity(intent);
    }

    public void selectAll() {
        for (GalleryItem item : items) {
            item.setSelected(true);
        }
        // The count is set straight to the row count rather than added to, so rows already
        // selected are not counted twice.
        selectedCount = items.size();
        ((DownloadAllActivity) context).updateSelectionText();
    }

    public void unselectAll() {
        resetSelection();
        ((DownloadAllActivity) context).updateSelectionText();
    }

    /**
     * Clears the flags and the count without calling back the activity, unlike unselectAll.
     */
    public void resetSelection() {
        for (GalleryItem item : items) {
            item.setSelected(false);
        }
        selectedCount = 0;
    }

    /** Drops the download at position: its task, its record and its file. */
    public void remove(int position) {
        GalleryItem item = items.remove(position);
        // The removed row's selection is taken off the count first, so selectedCount stays in
        // step.
        if (item.isSelected()) {
            selectedCount--;
        }
        // A live task removes itself and its file through remove(true); without a task, the
        // database record and the file at filePath are deleted directly.
        DownloadTask task = OkDownload.getInstance().getTask(item.info.tag);
        if (task != null) {
            task.remove(true);
        } else {
            DownloadManager.getInstance().delete(item.info.tag);
            new File(item.info.filePath).delete();
        }
        notifyItemRemoved(position);
    }

    /** Removes every selected row; false when a selected file could not be deleted. */
    public boolean deleteSelectedItems() {
        boolean deleted = true;
        // Walks from the end so that removing row i does not shift the rows still to be visited;
        // with rows 1 and 3 selected, row 3 goes first and row 1 keeps its index.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).isSelected()) {
                File file = new File(items.get(i).info.filePath);
                remove(i);
                // The File is created before remove, so the check uses the removed row's path; any
                // file still on disk turns the result false.
                deleted &= !file.exists();
            }
        }
        notifyDataSetChanged();
        ((DownloadAllActivity) context).updateSelectionCount();
        return deleted;
    }

    /** Unregisters the rows' listeners from their tasks. */
    public void release() {
        // Looks each task up again by tag and skips rows whose task no longer exists.
        for (GalleryItem item : items) {
            DownloadTask task = OkDownload.getInstance().getTask(item.info.tag);
            if (task != null) {
                task.unRegister(TAG);
            }
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox check;
        ImageView thumb;
        TextView name;
        ProgressBar progress;
        TextView state;

        ViewHolder(View itemView) {
            super(itemView);
            check = itemView.findViewById(R.id.download_item_check);
            thumb = itemView.findViewById(R.id.download_item_thumb);
            name = itemView.findViewById(R.id.download_item_name);
            progress = itemView.findViewById(R.id.download_item_progress);
            state = itemView.findViewById(R.id.download_item_state);
        }
    }
}
