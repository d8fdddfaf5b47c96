package com.pizidea.imagepicker;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.pizidea.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidImagePicker (com.pizidea.imagepicker.AndroidImagePicker): lets the user pick
 * images with the system's image chooser, through a headless fragment added to the activity, and
 * hands their local file paths to the listener.
 */
public class AndroidImagePicker {
    private static final AndroidImagePicker INSTANCE = new AndroidImagePicker();
    private int mSelectLimit = 1;

    public interface OnImagePickCompleteListener {
        void onImagePickComplete(List<ImageItem> items);
    }

    public static AndroidImagePicker getInstance() {
        return INSTANCE;
    }

    public void setSelectLimit(int limit) {
        mSelectLimit = limit;
    }

    /** showCamera: the system chooser offers its own sources; every caller passes false. */
    public void pickMulti(Activity act, boolean showCamera, OnImagePickCompleteListener l) {
        PickFragment fragment = new PickFragment();
        fragment.mLimit = mSelectLimit;
        fragment.mListener = l;
        act.getFragmentManager().beginTransaction().add(fragment, "AndroidImagePicker").commit();
    }

    /** Starts the chooser once added, and delivers its result. */
    public static class PickFragment extends Fragment {
        int mLimit;
        OnImagePickCompleteListener mListener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mListener == null) {
                // recreated by the system without its caller: nothing to pick for
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mLimit > 1);
            startActivityForResult(intent, 1);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (resultCode != Activity.RESULT_OK || data == null) {
                return;
            }
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount() && i < mLimit; i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            List<ImageItem> items = new ArrayList<>();
            for (Uri uri : uris) {
                String path = toPath(uri);
                if (path != null) items.add(new ImageItem(path));
            }
            mListener.onImagePickComplete(items);
        }

        /** A file: Uri's path, else the media store's DATA column, else a copy in the cache folder. */
        private String toPath(Uri uri) {
            if ("file".equals(uri.getScheme())) {
                return uri.getPath();
            }
            Activity act = getActivity();
            try (Cursor c = act.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                if (c != null && c.moveToFirst() && c.getString(0) != null && new File(c.getString(0)).canRead()) {
                    return c.getString(0);
                }
            } catch (Exception e) {
                // no DATA column for this provider: copy the stream below
            }
            File file = new File(act.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
            try (InputStream in = act.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                return file.getPath();
            } catch (Exception e) {
                return null;
            }
        }
    }
}
