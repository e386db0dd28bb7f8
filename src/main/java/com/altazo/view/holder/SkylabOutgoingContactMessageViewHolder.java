/*
 * Shows an outgoing contact card message with the sender's badge. On tap, it downloads the
 * attached vCard into the app's downloads folder and opens it in a contact viewer. onContactClick
 * builds the target path from the message comment and checks that the path stays inside that
 * folder. It then chains a background download, a media scan, and a rewrite of the card that adds
 * the message image as its photo, before launching the viewer.
 */
package com.altazo.view.holder;

import android.content.ContextWrapper;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayout;
import com.altazo.common.data.model.chat.ChatKitNoteFullResponse;
import com.altazo.common.tasks.DownloadFileFromURL;
import com.altazo.common.view.holders.OutgoingContactMessageViewHolder;

import ezvcard.Ezvcard;
import ezvcard.VCard;
import ezvcard.VCardVersion;
import ezvcard.parameter.ImageType;
import ezvcard.property.Photo;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

import rx.Observable;
import rx.Subscriber;

public class SkylabOutgoingContactMessageViewHolder extends OutgoingContactMessageViewHolder {

  @BindView(R.id.llVerifiedUserLayout)
  VerifiedUserLayout verifiedUserLayout;

  public SkylabOutgoingContactMessageViewHolder(View itemView, Object payload) {
    super(itemView, payload);
    verifiedUserLayout = itemView.findViewById(R.id.llVerifiedUserLayout);
    verifiedUserLayout.initWithLayout(R.layout.layout_verified_user_name_with_badge_chat_entries_outgoing);
  }

  @Override
  public void onBind(ChatKitNoteFullResponse item) {
    super.onBind(item);
    verifiedUserLayout.setUser(item.getOwner());
  }

  private Observable<File> downloadFile(final String fileLink, final File fileNamePath) {
    return Observable.create(new Observable.OnSubscribe<File>() {
      @Override
      public void call(Subscriber<? super File> subscriber) {
        try {
          URL url = new URL(fileLink);
          URLConnection connection = url.openConnection();
          int fileLength = connection.getContentLength();

          DataInputStream input = new DataInputStream(url.openStream());

          byte[] buffer = new byte[fileLength];
          input.readFully(buffer);
          input.close();

          DataOutputStream output = new DataOutputStream(new FileOutputStream(fileNamePath));
          output.write(buffer);
          output.flush();
          output.close();

          subscriber.onNext(fileNamePath);
        } catch (IOException e) {
          subscriber.onError(e);
        }
      }
    });
  }

  @Override
  protected void onContactClick(ChatKitNoteFullResponse message) {
    super.onContactClick(message);
    if (message.hasAttachedContact()) {

      ContextWrapper cw = new ContextWrapper(itemView.getContext());
      // The folder is the app-specific external downloads directory, and the message comment is
      // used as the file name.
      String downloadsDir = String.valueOf(cw.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS));
      String filePath = downloadsDir + File.separator + message.getComment();
      // A name that leads out of the folder, e.g. "../x.vcf", ends the click here with no
      // download.
      if (!isInsideFolder(downloadsDir, filePath)) {
        return;
      }
      // The download's completion callback hands over the saved path, which is scanned first; the
      // scan callback then does the vCard work with the scanned path.
      new DownloadFileFromURL(filePath,
              path -> {
                 MediaScannerConnection.scanFile(itemView.getContext(), new String[]{path}, null,
                        (path1, uri) -> {
                          File file = new File(path1);
                          VCard vCard;
                          try {
                            // Only the first card in the file is kept. It gains the message image
                            // URL as a JPEG photo and is written back as version 3.0 over the same
                            // file, before the viewer opens it as text/x-vcard.
                            vCard = Ezvcard.parse(file.toPath()).first();
                            vCard.addPhoto(new Photo(message.getImageUrl(), ImageType.JPEG));
                            Ezvcard.write(vCard).version(VCardVersion.V3_0).go(file.toPath());
                            Intent vCardViewerIntent = new Intent(Intent.ACTION_VIEW);
                            vCardViewerIntent.setDataAndType(Uri.fromFile(file), "text/x-vcard");
                            itemView.getContext().startActivity(vCardViewerIntent);
                          } catch (IOException e) {
                            e.printStackTrace();
                            // The toast is posted through itemView so it is shown on the view's UI
                            // thread, whatever thread the scan callback runs on.
                            itemView.post(() -> Toast.makeText(itemView.getContext(),
                                    "Unable to open contact", Toast.LENGTH_SHORT).show());
                          }
                        });
              }).execute(message.getAttachedAssetURL());
    }
  }

  /**
   * Compares canonical paths, which resolve ".." and symbolic links. A separator is appended to
   * the base, so "/d/Download2/a" does not count as inside "/d/Download". A path that cannot be
   * resolved counts as outside.
   */
  private static boolean isInsideFolder(String baseDir, String filePath) {
    try {
      String base = new File(baseDir).getCanonicalPath() + File.separator;
      return new File(filePath).getCanonicalPath().startsWith(base);
    } catch (IOException e) {
      return false;
    }
  }
}
