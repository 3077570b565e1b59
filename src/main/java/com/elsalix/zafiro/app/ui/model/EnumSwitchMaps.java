/*
 * Builds three ordinal-to-case tables, one each for ConfigureScene, EndpointMismatch.Origin and
 * ConfigureFieldTarget, which switch statements index by ordinal to pick a case number. Each table
 * is sized by values().length. Each write sits in its own try, so a NoSuchFieldError on one
 * constant leaves only that entry at 0 while the others still fill.
 */
package com.elsalix.zafiro.app.ui.model;

// Ordinal-to-branch tables for switches over the model's enums
public abstract class EnumSwitchMaps {
    /**
     * Indexed by enum ordinal, where an entry of 0 means no listed case.
     */
    public static final int[] $SwitchMap$com$elsalix$zafiro$app$ui$model$ConfigureScene;
    public static final int[] $SwitchMap$com$elsalix$zafiro$app$ui$model$EndpointMismatch$Origin;
    public static final int[] $SwitchMap$com$elsalix$zafiro$app$ui$model$ConfigureFieldTarget;

    static {
        int[] sceneMap = new int[ConfigureScene.values().length];
        try {
            sceneMap[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ConfigureScene scene = ConfigureScene.Settings;
            sceneMap[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ConfigureScene scene = ConfigureScene.Edit;
            sceneMap[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        int[] originMap = new int[EndpointMismatch.Origin.values().length];
        try {
            originMap[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            EndpointMismatch.Origin origin = EndpointMismatch.Origin.Save;
            originMap[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        int[] targetMap = new int[ConfigureFieldTarget.values().length];
        // Case numbers here do not follow ordinal order: ordinals 1, 2 and 0 map to 1, 2 and 3,
        // then 3, 4 and 5 map to 4, 5 and 6. A switch given the ordinal-0 constant therefore lands
        // on its third case.
        try {
            targetMap[1] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ConfigureFieldTarget target = ConfigureFieldTarget.Endpoint;
            targetMap[2] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ConfigureFieldTarget target = ConfigureFieldTarget.Endpoint;
            targetMap[0] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            ConfigureFieldTarget target = ConfigureFieldTarget.Endpoint;
            targetMap[3] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            ConfigureFieldTarget target = ConfigureFieldTarget.Endpoint;
            targetMap[4] = 5;
        } catch (NoSuchFieldError ignored) {}
        // Writing index 5 needs ConfigureFieldTarget to have at least six constants. A shorter
        // enum would throw ArrayIndexOutOfBoundsException, which the NoSuchFieldError catch does
        // not cover.
        try {
            ConfigureFieldTarget target = ConfigureFieldTarget.Endpoint;
            targetMap[5] = 6;
        } catch (NoSuchFieldError ignored) {}
        // The public fields are assigned only after every write, so each is set once, already
        // filled.
        $SwitchMap$com$elsalix$zafiro$app$ui$model$ConfigureScene = sceneMap;
        $SwitchMap$com$elsalix$zafiro$app$ui$model$EndpointMismatch$Origin = originMap;
        $SwitchMap$com$elsalix$zafiro$app$ui$model$ConfigureFieldTarget = targetMap;
    }
}
