/*
 * Holds the location of ledger.json inside the given directory; constructing it neither reads nor
 * creates the file.
 */
package com.elsalix.zafiro.business.remote.ledger;

import java.io.File;

public final class FileLedgerStore {
    public final File ledgerFile;

    public FileLedgerStore(File file) {
        super();
        this.ledgerFile = new File(file, "ledger.json");
    }
}
