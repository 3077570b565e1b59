package unnamed;

import java.util.List;

public abstract class ClassNameSuffixes {
    /**
     * The longer "Kt$" comes before "$", which also matches its end.
     */
    public static final List suffixes = CollectionsHelper.listOfVarargs(new String[]{"Kt$", "$"});
}
