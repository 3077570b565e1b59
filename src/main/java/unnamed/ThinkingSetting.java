/*
 * Interface serialized by ThinkingSettingSerializer, with ThinkingSettingFactory.INSTANCE exposed
 * as Companion.
 */
package unnamed;

@SerializeWith(with = ThinkingSettingSerializer.class)
public interface ThinkingSetting {
    public static final ThinkingSettingFactory Companion = ThinkingSettingFactory.INSTANCE;
}
