/*
 * Builder contract that takes a data URI, extras and flags, then produces an IntentResult.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public interface IntentBuilder {
    IntentResult build();

    void setData(Uri uri);

    void setExtras(Bundle bundle);

    void setFlags(int flags);
}
