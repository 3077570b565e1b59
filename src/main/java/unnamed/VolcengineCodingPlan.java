/*
 * Describes one fixed request provider as a singleton RequestSource whose every getter returns a
 * constant. getTitle returns an endpoint address, while getDescription and getLabel both return
 * the same model identifier. getType names a responses-style protocol, and getPriority returns a
 * drawable resource id. The provider reports itself as neither enabled nor visible.
 */
package unnamed;

import com.elsalix.zafiro.R;

public final class VolcengineCodingPlan implements RequestSource {

    /**
     * A single shared instance. equals accepts any instance of the class, and the constant
     * hashCode matches that.
     */
    public static final VolcengineCodingPlan INSTANCE = new VolcengineCodingPlan();
    /**
     * Container and content colors for dark and light themes, read from color resources.
     */
    public static final ButtonColors COLORS = new ButtonColors(new ProviderButtonTokens(
            Integer.valueOf(R.color.provider_volcengine_button_dark_container),
            Integer.valueOf(R.color.provider_volcengine_button_light_container),
            Integer.valueOf(R.color.provider_volcengine_button_dark_content),
            Integer.valueOf(R.color.provider_volcengine_button_light_content),
            48
    ));

    @Override
    public final String getTitle() {
        return "https://ark.cn-beijing.volces.com/api/coding/v3/responses";
    }

    @Override
    public final String getDescription() {
        return "ark-code-latest";
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final ButtonColors getPayload() {
        return COLORS;
    }

    @Override
    public final String getLabel() {
        return "ark-code-latest";
    }

    @Override
    public final int hashCode() {
        return -2582365;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || o instanceof VolcengineCodingPlan;
    }

    @Override
    public final String toString() {
        return "VolcengineCodingPlanSpec";
    }

    @Override
    public final String getSubtitle() {
        return "火山引擎";
    }

    @Override
    public final boolean isVisible() {
        return false;
    }

    @Override
    public final String getId() {
        return "volcengine";
    }

    @Override
    public final String getType() {
        return "openai-responses";
    }

    @Override
    public final int getPriority() {
        // Returns a drawable resource id rather than a ranking number.
        return R.drawable.volcengine;
    }
}
