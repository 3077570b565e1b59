/*
 * Exposes INITIAL_STATE as 0; its static block also builds a MMdd-HHmmss formatter.
 */
package unnamed;

import java.time.format.DateTimeFormatter;

public abstract class FileTimestamp {
    public static final int INITIAL_STATE;

    static {
        INITIAL_STATE = 0;
        // 仅构造格式器，结果未保存
        DateTimeFormatter.ofPattern("MMdd-HHmmss");
    }
}
