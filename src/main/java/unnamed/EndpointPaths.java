/*
 * Turns user-entered LLM base URLs into full endpoint URLs and checks URLs against known
 * endpoints. Every entry point first trims whitespace and trailing slashes. On hosts accepted by
 * isDeepSeekHost, any path is replaced by a fixed layout in which messages live under
 * /anthropic/v1. Elsewhere, an existing endpoint suffix is stripped and any version segment before
 * it is kept. hasConfiguredEndpoint applies the same suffix and version stripping to each title in
 * ProviderPresets.ALL (their endpoints) and tests the URL as a prefix match against the result.
 */
package unnamed;

import com.elsalix.zafiro.settings.model.LlmProtocol;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class EndpointPaths {

    /**
     * Checked in list order, and the first suffix the URL ends with is taken. No entry is an
     * ending of another, so at most one can match.
     */
    public static final List<String> ENDPOINT_SUFFIXES = CollectionsKt.listOf(new String[]{"/chat/completions", "/responses", "/messages"});
    // Matches a trailing version path segment such as "v1" or "v1beta"
    public static final Regex VERSION_PATTERN = new Regex("^v\\d+[a-z]*$");

    /**
     * Chat maps to the chat completions path, responses to responses and messages to messages.
     */
    public static String getPathSuffix(LlmProtocol llmProtocol) {
        switch (llmProtocol) {
            case OpenAiChat:
                return "/chat/completions";
            case OpenAiResponses:
                return "/responses";
            case AnthropicMessages:
                return "/messages";
        }
        throw new NoWhenBranchMatchedException();
    }

    public static boolean endsWithProtocolPath(String url, LlmProtocol llmProtocol) {
        url.getClass();
        llmProtocol.getClass();
        // Because trimming happens first, an input of "/responses/ " with spaces still counts as
        // ending in "/responses". A blank result is never treated as matching.
        String normalizedUrl = StringsKt.trimEnd(StringsKt.trim((CharSequence) url).toString(), new char[]{'/'});
        if (StringsKt.isBlank(normalizedUrl)) {
            return false;
        }
        // On these hosts the messages protocol needs the longer "/anthropic/v1/messages" ending,
        // while other hosts only need "/v1/messages".
        if (isDeepSeekHost(normalizedUrl)) {
            switch (llmProtocol) {
                case AnthropicMessages:
                    return StringsKt.endsWith(normalizedUrl, "/anthropic/v1/messages", false);
                case OpenAiChat:
                    return StringsKt.endsWith(normalizedUrl, "/chat/completions", false);
                case OpenAiResponses:
                    return StringsKt.endsWith(normalizedUrl, "/responses", false);
            }
            throw new NoWhenBranchMatchedException();
        }
        switch (llmProtocol) {
            case AnthropicMessages:
                return StringsKt.endsWith(normalizedUrl, "/v1/messages", false);
            case OpenAiChat:
                return StringsKt.endsWith(normalizedUrl, "/chat/completions", false);
            case OpenAiResponses:
                return StringsKt.endsWith(normalizedUrl, "/responses", false);
        }
        throw new NoWhenBranchMatchedException();
    }

    public static boolean isDeepSeekHost(String url) {
        // Removes the scheme if there is one, then keeps everything before the first slash as the
        // host. Any port stays attached, so a host followed by a port matches neither test below.
        String withoutScheme = StringsKt.substringAfter(url, "://", url);
        String host = StringsKt.substringBefore(withoutScheme, '/', withoutScheme);
        Locale locale = Locale.ROOT;
        String lowerCase = host.toLowerCase(locale);
        lowerCase.getClass();
        // The comparison is made on the lowercased host, so letter case in the URL does not
        // matter. A bare parent domain with no subdomain matches neither test.
        return lowerCase.equals("api.deepseek.com") || StringsKt.endsWith(lowerCase, ".deepseek.com", false);
    }

    /**
     * A title with none of the known suffixes yields no base and can never match. For each
     * remaining title, the suffix is removed, plus a trailing segment that passes VERSION_PATTERN,
     * and the result is the base the URL must start with.
     */
    public static boolean hasConfiguredEndpoint(String url) {
        String normalizedUrl = StringsKt.trimEnd(StringsKt.trim((CharSequence) url).toString(), new char[]{'/'});
        if (StringsKt.isBlank(normalizedUrl)) {
            return false;
        }
        List<ProviderPreset> candidates = ProviderPresets.ALL;
        if (candidates.isEmpty()) {
            return false;
        }
        Iterator<ProviderPreset> it = candidates.iterator();
        while (it.hasNext()) {
            String candidateUrl = StringsKt.trimEnd(StringsKt.trim((CharSequence) it.next().getEndpoint()).toString(), new char[]{'/'});
            Iterator<String> it2 = ENDPOINT_SUFFIXES.iterator();
            String str = null;
            while (true) {
                if (!it2.hasNext()) {
                    str = null;
                    break;
                }
                String next = it2.next();
                if (StringsKt.endsWith(candidateUrl, next, false)) {
                    str = next;
                    break;
                }
            }
            String suffix = str;
            String prefix = suffix != null ? StringsKt.removeSuffix(candidateUrl, (CharSequence) suffix) : null;
            String endpoint = prefix;
            if (endpoint != null) {
                String version = StringsKt.substringAfterLast(endpoint, '/', endpoint);
                // For example, a title ending in "/v1/chat/completions" gives a base without
                // "/v1", while one ending in "/api/chat/completions" keeps "/api", because "api"
                // does not pass VERSION_PATTERN.
                if (VERSION_PATTERN.matches(version)) {
                    endpoint = StringsKt.removeSuffix(endpoint, (CharSequence) "/" + version);
                }
            }
            String configuredEndpoint = endpoint;
            if (configuredEndpoint != null && StringsKt.startsWith(normalizedUrl, configuredEndpoint, false)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Blank input comes back as the trimmed string. Otherwise the result is always the base URL
     * followed by exactly one protocol path, whatever endpoint suffix the input already carried.
     */
    public static String completeUrl(String url, LlmProtocol llmProtocol) {
        url.getClass();
        llmProtocol.getClass();
        String normalizedUrl = StringsKt.trimEnd(StringsKt.trim((CharSequence) url).toString(), new char[]{'/'});
        if (StringsKt.isBlank(normalizedUrl)) {
            return normalizedUrl;
        }
        if (isDeepSeekHost(normalizedUrl)) {
            // Any scheme other than http, including no scheme at all, becomes https. The input's
            // path is dropped, so only scheme plus host survives.
            String scheme = StringsKt.startsWith(normalizedUrl, "http://", false) ? "http://" : "https://";
            String withoutScheme = StringsKt.substringAfter(normalizedUrl, "://", normalizedUrl);
            String baseUrl = scheme + StringsKt.substringBefore(withoutScheme, '/', withoutScheme);
            switch (llmProtocol) {
                case AnthropicMessages:
                    return baseUrl + "/anthropic/v1/messages";
                case OpenAiChat:
                    return baseUrl + "/chat/completions";
                case OpenAiResponses:
                    return baseUrl + "/responses";
            }
            throw new NoWhenBranchMatchedException();
        }

        Iterator<String> it = ENDPOINT_SUFFIXES.iterator();
        String matchingSuffix = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            String next = it.next();
            if (StringsKt.endsWith(normalizedUrl, next, false)) {
                matchingSuffix = next;
                break;
            }
        }
        String matchingSuffix2 = matchingSuffix;
        String base = matchingSuffix2 != null ? StringsKt.removeSuffix(normalizedUrl, (CharSequence) matchingSuffix2) : normalizedUrl;
        String suffix = base;
        // When there is no slash, substringAfterLast falls back to the whole string, so a bare
        // input such as "v2" would itself be taken as the version segment.
        String version = StringsKt.substringAfterLast(suffix, '/', suffix);

        String suffixVersion = VERSION_PATTERN.matches(version) ? version : null;
        String base2 = suffixVersion != null ? StringsKt.removeSuffix(base, (CharSequence) "/" + suffixVersion) : base;
        String versionSuffix = suffixVersion;
        if (versionSuffix != null) {
            // An existing version is kept in place. For example, a base ending "/v1beta" with
            // chat yields ".../v1beta/chat/completions", and for messages no extra "/v1" is
            // added.
            return base2 + "/" + versionSuffix + getPathSuffix(llmProtocol);
        }
        // Without a version segment only messages gets "/v1" inserted. A base ending "/api" gives
        // ".../api/v1/messages" for messages but ".../api/responses" for responses.
        if (llmProtocol == LlmProtocol.AnthropicMessages) {
            String add = base2 + "/v1/messages";
            return add;
        } else {
            String pathSuffix = getPathSuffix(llmProtocol);
            String add2 = base2 + pathSuffix;
            return add2;
        }
    }
}
