/*
 * Holds a block of app settings as one immutable value with 27 public final fields, marked with
 * @Serializable2. There are three ways to build one. The no-argument constructor fills in every
 * default. The all-argument constructor stores exactly what it is given. The mask constructor
 * chooses, field by field, between its argument and that same default by testing one bit per
 * field: bit 0 (value 1) for onboardingCompleted up to bit 26 (value 67108864) for draftText. The
 * static copy method builds a changed instance from an existing one, using a mask of the opposite
 * sense. equals, hashCode and toString walk all 27 fields in declaration order, so a new field has
 * to be added to each constructor, to copy and to all three methods.
 */
package unnamed;

import java.util.List;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;

/**
 * Instances never change after construction because every field is final. To change a setting,
 * build a new object through copy or a constructor.
 */
@Serializable2
public final class AppStateSettings {

    public static final AppStateSettingsCompanion Companion = new AppStateSettingsCompanion();

    /**
     * Holds one entry per field in declaration order, 27 slots in all. Only index 25, the position
     * of pinnedConversations, has a value. It is a Kotlin lazy created in PUBLICATION mode, so
     * racing threads may each run the initializer, but the first value published is the one every
     * reader sees. The other 26 slots are null.
     */
    public static final ValueHolder2[] serializers = new ValueHolder2[]{
            null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new StaticValueSupplier(5)),
            null
    };

    public final boolean onboardingCompleted;
    public final boolean phoneUseConsentGranted;
    public final String lastOpenedConversationId;
    public final String languageTag;
    public final boolean loadLastConversationOnStartup;
    /**
     * Default "light". It is stored as a plain string and is not checked against any set of modes
     * here.
     */
    public final String themeMode;
    /**
     * Kept as the string given, default "FFFABD00". Nothing in this class parses or validates it.
     */
    public final String themeSeedColor;
    /**
     * Has no constant default. Both default paths call ThemeStyles.getDefault().key at
     * construction time, so the stored value is whatever that returns at that moment.
     */
    public final String themeStyle;
    /**
     * Default 1.0f. equals compares it with Float.compare, not ==.
     */
    public final float markdownScale;
    /**
     * Default 60, counted in seconds as the name states. It is a long and takes bit 9 (value 512)
     * in both masks.
     */
    public final long llmIdleTimeoutSeconds;
    /**
     * Default 3. No range is enforced, so zero or negative values are stored unchanged.
     */
    public final int llmRetryMaxAttempts;
    public final String repetitionSensitivity;
    /**
     * Default 70. No constructor limits it to 0..100.
     */
    public final int contextCompactionThresholdPercent;
    public final boolean keepScreenOn;
    public final boolean alwaysShowMessageActions;
    public final boolean alwaysShowDetailedToolOutput;
    public final boolean floatingBallEnabled;
    public final boolean telemetryEnabled;
    public final boolean residentNotificationEnabled;
    public final boolean turnNotificationEnabled;
    public final boolean floatingBallAutoExpand;
    /**
     * Default 60. Like the other percent field, it is stored without clamping.
     */
    public final int floatingBallOpacityPercent;
    /**
     * Default 8.
     */
    public final int floatingBallSubmergedOffsetDp;
    public final String lastNotifiedUpdateVersion;
    public final boolean voiceAssistantIsolatedSession;
    /**
     * Raw List, default EmptyList.INSTANCE. Every path stores the reference it receives, so a
     * caller's list is shared with the settings object.
     */
    public final List pinnedConversations;
    /**
     * Default empty string. hashCode calls draftText.hashCode() directly, so this field must be
     * non-null before hashing.
     */
    public final String draftText;

    // Each clear bit in mask selects the default value for that field
    public AppStateSettings(int mask, boolean onboardingCompleted, boolean phoneUseConsentGranted,
                            String lastOpenedConversationId, String languageTag,
                            boolean loadLastConversationOnStartup, String themeMode, String themeSeedColor,
                            String themeStyle, float markdownScale, long llmIdleTimeoutSeconds,
                            int llmRetryMaxAttempts, String repetitionSensitivity,
                            int contextCompactionThresholdPercent, boolean keepScreenOn,
                            boolean alwaysShowMessageActions, boolean alwaysShowDetailedToolOutput,
                            boolean floatingBallEnabled, boolean telemetryEnabled,
                            boolean residentNotificationEnabled, boolean turnNotificationEnabled,
                            boolean floatingBallAutoExpand, int floatingBallOpacityPercent,
                            int floatingBallSubmergedOffsetDp, String lastNotifiedUpdateVersion,
                            boolean voiceAssistantIsolatedSession, List pinnedConversations, String draftText) {

        // Bit k of mask selects the k-th parameter after mask. For example, mask = 5 sets bits 0
        // and 2, so onboardingCompleted and lastOpenedConversationId come from the arguments and
        // the other 25 fields take their defaults. With mask = 0, every argument is ignored.
        if ((mask & 1) == 0) {
            this.onboardingCompleted = false;
        } else {
            this.onboardingCompleted = onboardingCompleted;
        }
        if ((mask & 2) == 0) {
            this.phoneUseConsentGranted = false;
        } else {
            this.phoneUseConsentGranted = phoneUseConsentGranted;
        }
        if ((mask & 4) == 0) {
            this.lastOpenedConversationId = "";
        } else {
            this.lastOpenedConversationId = lastOpenedConversationId;
        }
        if ((mask & 8) == 0) {
            this.languageTag = "";
        } else {
            this.languageTag = languageTag;
        }
        if ((mask & 16) == 0) {
            this.loadLastConversationOnStartup = true;
        } else {
            this.loadLastConversationOnStartup = loadLastConversationOnStartup;
        }
        if ((mask & 32) == 0) {
            this.themeMode = "light";
        } else {
            this.themeMode = themeMode;
        }
        if ((mask & 64) == 0) {
            this.themeSeedColor = "FFFABD00";
        } else {
            this.themeSeedColor = themeSeedColor;
        }
        // ThemeStyles.getDefault() runs only when bit 7 (value 128) is clear, and again on every
        // such construction.
        if ((mask & 128) == 0) {
            this.themeStyle = ThemeStyles.getDefault().key;
        } else {
            this.themeStyle = themeStyle;
        }
        if ((mask & 256) == 0) {
            this.markdownScale = 1.0f;
        } else {
            this.markdownScale = markdownScale;
        }
        if ((mask & 512) == 0) {
            this.llmIdleTimeoutSeconds = 60L;
        } else {
            this.llmIdleTimeoutSeconds = llmIdleTimeoutSeconds;
        }
        if ((mask & 1024) == 0) {
            this.llmRetryMaxAttempts = 3;
        } else {
            this.llmRetryMaxAttempts = llmRetryMaxAttempts;
        }
        if ((mask & 2048) == 0) {
            this.repetitionSensitivity = "loose";
        } else {
            this.repetitionSensitivity = repetitionSensitivity;
        }
        if ((mask & 4096) == 0) {
            this.contextCompactionThresholdPercent = 70;
        } else {
            this.contextCompactionThresholdPercent = contextCompactionThresholdPercent;
        }
        if ((mask & 8192) == 0) {
            this.keepScreenOn = true;
        } else {
            this.keepScreenOn = keepScreenOn;
        }
        if ((mask & 16384) == 0) {
            this.alwaysShowMessageActions = true;
        } else {
            this.alwaysShowMessageActions = alwaysShowMessageActions;
        }
        if ((mask & 32768) == 0) {
            this.alwaysShowDetailedToolOutput = false;
        } else {
            this.alwaysShowDetailedToolOutput = alwaysShowDetailedToolOutput;
        }
        if ((mask & 65536) == 0) {
            this.floatingBallEnabled = false;
        } else {
            this.floatingBallEnabled = floatingBallEnabled;
        }
        if ((mask & 131072) == 0) {
            this.telemetryEnabled = true;
        } else {
            this.telemetryEnabled = telemetryEnabled;
        }
        if ((mask & 262144) == 0) {
            this.residentNotificationEnabled = false;
        } else {
            this.residentNotificationEnabled = residentNotificationEnabled;
        }
        if ((mask & 524288) == 0) {
            this.turnNotificationEnabled = false;
        } else {
            this.turnNotificationEnabled = turnNotificationEnabled;
        }
        if ((mask & 1048576) == 0) {
            this.floatingBallAutoExpand = true;
        } else {
            this.floatingBallAutoExpand = floatingBallAutoExpand;
        }
        if ((mask & 2097152) == 0) {
            this.floatingBallOpacityPercent = 60;
        } else {
            this.floatingBallOpacityPercent = floatingBallOpacityPercent;
        }
        if ((mask & 4194304) == 0) {
            this.floatingBallSubmergedOffsetDp = 8;
        } else {
            this.floatingBallSubmergedOffsetDp = floatingBallSubmergedOffsetDp;
        }
        if ((mask & 8388608) == 0) {
            this.lastNotifiedUpdateVersion = "";
        } else {
            this.lastNotifiedUpdateVersion = lastNotifiedUpdateVersion;
        }
        if ((mask & 16777216) == 0) {
            this.voiceAssistantIsolatedSession = true;
        } else {
            this.voiceAssistantIsolatedSession = voiceAssistantIsolatedSession;
        }
        // Bit 25 is clear, so the list becomes the shared EmptyList.INSTANCE rather than a newly
        // allocated list.
        if ((mask & 33554432) == 0) {
            this.pinnedConversations = EmptyList.INSTANCE;
        } else {
            this.pinnedConversations = pinnedConversations;
        }
        // 67108864 is 1 << 26, the highest bit this constructor reads. Bits 27 and above have no
        // effect.
        if ((mask & 67108864) == 0) {
            this.draftText = "";
        } else {
            this.draftText = draftText;
        }
    }

    /**
     * Passes the same 27 defaults that the mask constructor uses for clear bits. If a default
     * changes in one place and not the other, objects built the two ways stop being equal.
     */
    public AppStateSettings() {
        this(false, false,
                "",
                "",
                true,
                "light",
                "FFFABD00",
                ThemeStyles.getDefault().key,
                1.0f,
                60L,
                3,
                "loose",
                70,
                true,
                true,
                false,
                false,
                true,
                false,
                false,
                true,
                60,
                8,
                "",
                true,
                EmptyList.INSTANCE,
                ""
        );
    }

    /**
     * Assigns each parameter in order without null checks or range checks. copy and the
     * no-argument constructor both end up here.
     */
    public AppStateSettings(boolean onboardingCompleted, boolean phoneUseConsentGranted,
                            String lastOpenedConversationId, String languageTag,
                            boolean loadLastConversationOnStartup, String themeMode, String themeSeedColor,
                            String themeStyle, float markdownScale, long llmIdleTimeoutSeconds,
                            int llmRetryMaxAttempts, String repetitionSensitivity,
                            int contextCompactionThresholdPercent, boolean keepScreenOn,
                            boolean alwaysShowMessageActions, boolean alwaysShowDetailedToolOutput,
                            boolean floatingBallEnabled, boolean telemetryEnabled,
                            boolean residentNotificationEnabled, boolean turnNotificationEnabled,
                            boolean floatingBallAutoExpand, int floatingBallOpacityPercent,
                            int floatingBallSubmergedOffsetDp, String lastNotifiedUpdateVersion,
                            boolean voiceAssistantIsolatedSession, List pinnedConversations, String draftText) {
        this.onboardingCompleted = onboardingCompleted;
        this.phoneUseConsentGranted = phoneUseConsentGranted;
        this.lastOpenedConversationId = lastOpenedConversationId;
        this.languageTag = languageTag;
        this.loadLastConversationOnStartup = loadLastConversationOnStartup;
        this.themeMode = themeMode;
        this.themeSeedColor = themeSeedColor;
        this.themeStyle = themeStyle;
        this.markdownScale = markdownScale;
        this.llmIdleTimeoutSeconds = llmIdleTimeoutSeconds;
        this.llmRetryMaxAttempts = llmRetryMaxAttempts;
        this.repetitionSensitivity = repetitionSensitivity;
        this.contextCompactionThresholdPercent = contextCompactionThresholdPercent;
        this.keepScreenOn = keepScreenOn;
        this.alwaysShowMessageActions = alwaysShowMessageActions;
        this.alwaysShowDetailedToolOutput = alwaysShowDetailedToolOutput;
        this.floatingBallEnabled = floatingBallEnabled;
        this.telemetryEnabled = telemetryEnabled;
        this.residentNotificationEnabled = residentNotificationEnabled;
        this.turnNotificationEnabled = turnNotificationEnabled;
        this.floatingBallAutoExpand = floatingBallAutoExpand;
        this.floatingBallOpacityPercent = floatingBallOpacityPercent;
        this.floatingBallSubmergedOffsetDp = floatingBallSubmergedOffsetDp;
        this.lastNotifiedUpdateVersion = lastNotifiedUpdateVersion;
        this.voiceAssistantIsolatedSession = voiceAssistantIsolatedSession;
        this.pinnedConversations = pinnedConversations;
        this.draftText = draftText;
    }

    // Each set bit in mask keeps the value of source instead of the given argument
    public static AppStateSettings copy(AppStateSettings source, boolean onboardingCompleted,
                                        boolean phoneUseConsentGranted, String lastOpenedConversationId,
                                        String languageTag, boolean loadLastConversationOnStartup,
                                        String themeMode, String themeSeedColor, String themeStyle,
                                        float markdownScale, long llmIdleTimeoutSeconds, int llmRetryMaxAttempts,
                                        String repetitionSensitivity, int contextCompactionThresholdPercent,
                                        boolean keepScreenOn, boolean alwaysShowMessageActions,
                                        boolean alwaysShowDetailedToolOutput, boolean floatingBallEnabled,
                                        boolean telemetryEnabled, boolean residentNotificationEnabled,
                                        boolean turnNotificationEnabled, boolean floatingBallAutoExpand,
                                        int floatingBallOpacityPercent, int floatingBallSubmergedOffsetDp,
                                        String lastNotifiedUpdateVersion, boolean voiceAssistantIsolatedSession,
                                        List pinnedConversations, String draftText, int mask) {
        // The mask sense is the reverse of the mask constructor's: a set bit takes the value from
        // source. For example, mask = 134217726 (every bit from 0 to 26 except bit 0) keeps all
        // fields of source and takes only onboardingCompleted from the argument. With mask = 0,
        // every argument is used and source is only read for nothing.
        if ((mask & 1) != 0) {
            onboardingCompleted = source.onboardingCompleted;
        }
        if ((mask & 2) != 0) {
            phoneUseConsentGranted = source.phoneUseConsentGranted;
        }
        if ((mask & 4) != 0) {
            lastOpenedConversationId = source.lastOpenedConversationId;
        }
        if ((mask & 8) != 0) {
            languageTag = source.languageTag;
        }
        if ((mask & 16) != 0) {
            loadLastConversationOnStartup = source.loadLastConversationOnStartup;
        }
        if ((mask & 32) != 0) {
            themeMode = source.themeMode;
        }
        if ((mask & 64) != 0) {
            themeSeedColor = source.themeSeedColor;
        }
        if ((mask & 128) != 0) {
            themeStyle = source.themeStyle;
        }
        if ((mask & 256) != 0) {
            markdownScale = source.markdownScale;
        }
        if ((mask & 512) != 0) {
            llmIdleTimeoutSeconds = source.llmIdleTimeoutSeconds;
        }
        if ((mask & 1024) != 0) {
            llmRetryMaxAttempts = source.llmRetryMaxAttempts;
        }
        if ((mask & 2048) != 0) {
            repetitionSensitivity = source.repetitionSensitivity;
        }
        if ((mask & 4096) != 0) {
            contextCompactionThresholdPercent = source.contextCompactionThresholdPercent;
        }
        if ((mask & 8192) != 0) {
            keepScreenOn = source.keepScreenOn;
        }
        if ((mask & 16384) != 0) {
            alwaysShowMessageActions = source.alwaysShowMessageActions;
        }
        if ((mask & 32768) != 0) {
            alwaysShowDetailedToolOutput = source.alwaysShowDetailedToolOutput;
        }
        if ((mask & 65536) != 0) {
            floatingBallEnabled = source.floatingBallEnabled;
        }
        if ((mask & 131072) != 0) {
            telemetryEnabled = source.telemetryEnabled;
        }
        if ((mask & 262144) != 0) {
            residentNotificationEnabled = source.residentNotificationEnabled;
        }
        if ((mask & 524288) != 0) {
            turnNotificationEnabled = source.turnNotificationEnabled;
        }
        if ((mask & 1048576) != 0) {
            floatingBallAutoExpand = source.floatingBallAutoExpand;
        }
        if ((mask & 2097152) != 0) {
            floatingBallOpacityPercent = source.floatingBallOpacityPercent;
        }
        if ((mask & 4194304) != 0) {
            floatingBallSubmergedOffsetDp = source.floatingBallSubmergedOffsetDp;
        }
        if ((mask & 8388608) != 0) {
            lastNotifiedUpdateVersion = source.lastNotifiedUpdateVersion;
        }
        if ((mask & 16777216) != 0) {
            voiceAssistantIsolatedSession = source.voiceAssistantIsolatedSession;
        }
        if ((mask & 33554432) != 0) {
            // Copies the reference only, so the new object and source share the same list.
            pinnedConversations = source.pinnedConversations;
        }
        if ((mask & 67108864) != 0) {
            draftText = source.draftText;
        }
        // source itself is not modified. The result is always a new instance built through the
        // all-argument constructor.
        return new AppStateSettings(onboardingCompleted, phoneUseConsentGranted, lastOpenedConversationId,
                languageTag, loadLastConversationOnStartup, themeMode, themeSeedColor, themeStyle, markdownScale,
                llmIdleTimeoutSeconds, llmRetryMaxAttempts, repetitionSensitivity,
                contextCompactionThresholdPercent, keepScreenOn, alwaysShowMessageActions,
                alwaysShowDetailedToolOutput, floatingBallEnabled, telemetryEnabled, residentNotificationEnabled,
                turnNotificationEnabled, floatingBallAutoExpand, floatingBallOpacityPercent,
                floatingBallSubmergedOffsetDp, lastNotifiedUpdateVersion, voiceAssistantIsolatedSession,
                pinnedConversations, draftText);
    }

    @Override
    public final boolean equals(Object other) {
        // Returns early when both references point to the same object, before any field is
        // compared.
        if (this == other) {
            return true;
        }
        // Also returns false for null, because instanceof is false for null.
        if (!(other instanceof AppStateSettings)) {
            return false;
        }
        // Fields are checked in declaration order, and the first difference returns false. Strings
        // and the list go through FormatSizeIcons.areEqual, and primitives use !=.
        AppStateSettings settings = (AppStateSettings) other;
        if (onboardingCompleted != settings.onboardingCompleted) {
            return false;
        }
        if (phoneUseConsentGranted != settings.phoneUseConsentGranted) {
            return false;
        }
        if (!FormatSizeIcons.areEqual(lastOpenedConversationId, settings.lastOpenedConversationId)) {
            return false;
        }
        if (!FormatSizeIcons.areEqual(languageTag, settings.languageTag)) {
            return false;
        }
        if (loadLastConversationOnStartup != settings.loadLastConversationOnStartup) {
            return false;
        }
        if (!FormatSizeIcons.areEqual(themeMode, settings.themeMode)) {
            return false;
        }
        if (!FormatSizeIcons.areEqual(themeSeedColor, settings.themeSeedColor)) {
            return false;
        }
        if (!FormatSizeIcons.areEqual(themeStyle, settings.themeStyle)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        // That keeps equals consistent with hashing the float.
        if (Float.compare(markdownScale, settings.markdownScale) != 0) {
            return false;
        }
        if (llmIdleTimeoutSeconds != settings.llmIdleTimeoutSeconds) {
            return false;
        }
        if (llmRetryMaxAttempts != settings.llmRetryMaxAttempts) {
            return false;
        }
        if (!FormatSizeIcons.areEqual(repetitionSensitivity, settings.repetitionSensitivity)) {
            return false;
        }
        if (contextCompactionThresholdPercent != settings.contextCompactionThresholdPercent) {
            return false;
        }
        if (keepScreenOn != settings.keepScreenOn) {
            return false;
        }
        if (alwaysShowMessageActions != settings.alwaysShowMessageActions) {
            return false;
        }
        if (alwaysShowDetailedToolOutput != settings.alwaysShowDetailedToolOutput) {
            return false;
        }
        if (floatingBallEnabled != settings.floatingBallEnabled) {
            return false;
        }
        if (telemetryEnabled != settings.telemetryEnabled) {
            return false;
        }
        if (residentNotificationEnabled != settings.residentNotificationEnabled) {
            return false;
        }
        if (turnNotificationEnabled != settings.turnNotificationEnabled) {
            return false;
        }
        if (floatingBallAutoExpand != settings.floatingBallAutoExpand) {
            return false;
        }
        if (floatingBallOpacityPercent != settings.floatingBallOpacityPercent) {
            return false;
        }
        if (floatingBallSubmergedOffsetDp != settings.floatingBallSubmergedOffsetDp) {
            return false;
        }
        if (!FormatSizeIcons.areEqual(lastNotifiedUpdateVersion, settings.lastNotifiedUpdateVersion)) {
            return false;
        }
        if (voiceAssistantIsolatedSession != settings.voiceAssistantIsolatedSession) {
            return false;
        }
        if (!FormatSizeIcons.areEqual(pinnedConversations, settings.pinnedConversations)) {
            return false;
        }
        if (!FormatSizeIcons.areEqual(draftText, settings.draftText)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds fields 0 to 7 into a running hash with multiplier 31, starting from
        // Boolean.hashCode(onboardingCompleted) * 31. Argument order differs between helpers:
        // hashBoolean takes (running, 31, value), while hashString takes (running, value, 31).
        // Edits must keep each helper's order.
        int themeHash = CodeHelpers.hashString(CodeHelpers.hashString(CodeHelpers.hashString(
                HashUtils.hashBoolean(CodeHelpers.hashString(CodeHelpers.hashString(
                        HashUtils.hashBoolean(Boolean.hashCode(onboardingCompleted) * 31, 31, phoneUseConsentGranted),
                        lastOpenedConversationId, 31), languageTag, 31), 31, loadLastConversationOnStartup),
                themeMode, 31), themeSeedColor, 31), themeStyle, 31);
        // hashFloat and hashInt take the value first and the running hash second. This is the
        // reverse of hashBoolean and hashString.
        int timeoutHash = CodeHelpers.hashLong(CodeHelpers.hashFloat(markdownScale, themeHash, 31),
                llmIdleTimeoutSeconds, 31);
        int sensitivityHash = CodeHelpers.hashString(CodeHelpers.hashInt(llmRetryMaxAttempts, timeoutHash, 31),
                repetitionSensitivity, 31);
        // Continues from contextCompactionThresholdPercent through the eight boolean fields in
        // declaration order, each wrapping the previous result.
        int flagsHash = HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean(
                HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean(
                        CodeHelpers.hashInt(contextCompactionThresholdPercent, sensitivityHash, 31), 31,
                        keepScreenOn), 31, alwaysShowMessageActions), 31, alwaysShowDetailedToolOutput), 31,
                        floatingBallEnabled), 31, telemetryEnabled), 31, residentNotificationEnabled), 31,
                turnNotificationEnabled), 31, floatingBallAutoExpand);
        int opacityHash = CodeHelpers.hashInt(floatingBallOpacityPercent, flagsHash, 31);
        int versionHash = HashUtils.hashBoolean(CodeHelpers.hashString(
                CodeHelpers.hashInt(floatingBallSubmergedOffsetDp, opacityHash, 31), lastNotifiedUpdateVersion, 31),
                31, voiceAssistantIsolatedSession);
        // Every field except draftText has been folded in by this point, matching the 27 fields
        // equals compares.
        int pinnedHash = HashUtils.hashObject(pinnedConversations, versionHash, 31);
        // draftText's hash is added to the last step without multiplying by 31 first.
        return draftText.hashCode() + pinnedHash;
    }

    @Override
    public final String toString() {
        // Produces "AppStateSettings(name=value, ...)" for all 27 fields in declaration order.
        StringBuilder builder = new StringBuilder("AppStateSettings(onboardingCompleted=");
        builder.append(onboardingCompleted);
        builder.append(", phoneUseConsentGranted=");
        builder.append(phoneUseConsentGranted);
        builder.append(", lastOpenedConversationId=");
        // The labels for languageTag, loadLastConversationOnStartup, themeStyle and markdownScale
        // are passed as arguments to StringBuilderUtils.appendPair rather than appended here.
        // Renaming one of those fields means updating these string arguments as well.
        StringBuilderUtils.appendPair(builder, lastOpenedConversationId, ", languageTag=", languageTag,
                ", loadLastConversationOnStartup=");
        builder.append(loadLastConversationOnStartup);
        builder.append(", themeMode=");
        builder.append(themeMode);
        builder.append(", themeSeedColor=");
        StringBuilderUtils.appendPair(builder, themeSeedColor, ", themeStyle=", themeStyle, ", markdownScale=");
        return builder.append(markdownScale).append(", llmIdleTimeoutSeconds=").append(llmIdleTimeoutSeconds)
                .append(", llmRetryMaxAttempts=").append(llmRetryMaxAttempts)
                .append(", repetitionSensitivity=").append(repetitionSensitivity)
                .append(", contextCompactionThresholdPercent=").append(contextCompactionThresholdPercent)
                .append(", keepScreenOn=").append(keepScreenOn)
                .append(", alwaysShowMessageActions=").append(alwaysShowMessageActions)
                .append(", alwaysShowDetailedToolOutput=").append(alwaysShowDetailedToolOutput)
                .append(", floatingBallEnabled=").append(floatingBallEnabled)
                .append(", telemetryEnabled=").append(telemetryEnabled)
                .append(", residentNotificationEnabled=").append(residentNotificationEnabled)
                .append(", turnNotificationEnabled=").append(turnNotificationEnabled)
                .append(", floatingBallAutoExpand=").append(floatingBallAutoExpand)
                .append(", floatingBallOpacityPercent=").append(floatingBallOpacityPercent)
                .append(", floatingBallSubmergedOffsetDp=").append(floatingBallSubmergedOffsetDp)
                .append(", lastNotifiedUpdateVersion=").append(lastNotifiedUpdateVersion)
                .append(", voiceAssistantIsolatedSession=").append(voiceAssistantIsolatedSession)
                .append(", pinnedConversations=").append(pinnedConversations)
                .append(", draftText=").append(draftText).append(")").toString();
    }

}
