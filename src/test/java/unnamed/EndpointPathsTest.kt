package unnamed

import com.elsalix.zafiro.settings.model.LlmProtocol.AnthropicMessages
import com.elsalix.zafiro.settings.model.LlmProtocol.OpenAiChat
import com.elsalix.zafiro.settings.model.LlmProtocol.OpenAiResponses
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the configure page relies on to turn a typed base URL into an endpoint. */
class EndpointPathsTest {
    @Test
    fun completeUrlSwapsTheProtocolPathKeepsAVersionAndAddsV1OnlyForMessages() {
        // Whitespace and trailing slashes go; an existing protocol path is replaced, not appended to.
        assertEquals("https://h.example/v1/chat/completions", EndpointPaths.completeUrl("  https://h.example/v1/responses/ ", OpenAiChat))
        // A version segment stays where it is, and messages gets no second "/v1".
        assertEquals("https://h.example/v1beta/messages", EndpointPaths.completeUrl("https://h.example/v1beta", AnthropicMessages))
        // Without a version only messages gains "/v1".
        assertEquals("https://h.example/api/v1/messages", EndpointPaths.completeUrl("https://h.example/api", AnthropicMessages))
        assertEquals("https://h.example/api/responses", EndpointPaths.completeUrl("https://h.example/api", OpenAiResponses))
        assertEquals("", EndpointPaths.completeUrl(" / ", OpenAiChat))
    }

    @Test
    fun deepSeekHostsGetTheirFixedLayoutAndOthersDoNot() {
        assertEquals("https://api.DeepSeek.com/anthropic/v1/messages", EndpointPaths.completeUrl("api.DeepSeek.com/v1/chat/completions", AnthropicMessages))
        assertEquals("http://x.deepseek.com/responses", EndpointPaths.completeUrl("http://x.deepseek.com/foo", OpenAiResponses))
        // The parent domain and a host with a port are not DeepSeek hosts.
        assertFalse(EndpointPaths.isDeepSeekHost("https://deepseek.com/v1"))
        assertFalse(EndpointPaths.isDeepSeekHost("https://api.deepseek.com:8443/v1"))
        // Messages on DeepSeek needs the anthropic path; elsewhere "/v1/messages" is enough.
        assertFalse(EndpointPaths.endsWithProtocolPath("https://api.deepseek.com/v1/messages", AnthropicMessages))
        assertTrue(EndpointPaths.endsWithProtocolPath("https://api.deepseek.com/anthropic/v1/messages/", AnthropicMessages))
        assertTrue(EndpointPaths.endsWithProtocolPath("https://h.example/v1/messages", AnthropicMessages))
        assertFalse(EndpointPaths.endsWithProtocolPath("https://h.example/messages", AnthropicMessages))
        assertFalse(EndpointPaths.endsWithProtocolPath("  ", OpenAiChat))
    }

    @Test
    fun aConfiguredEndpointIsAPresetBaseWithoutItsVersion() {
        assertTrue(EndpointPaths.hasConfiguredEndpoint("https://api.openai.com/v2/chat/completions"))
        // Volcengine's "v3" is dropped from its base, "coding" is not.
        assertTrue(EndpointPaths.hasConfiguredEndpoint("https://ark.cn-beijing.volces.com/api/coding/"))
        assertFalse(EndpointPaths.hasConfiguredEndpoint("https://ark.cn-beijing.volces.com/api/other/v3/responses"))
        assertFalse(EndpointPaths.hasConfiguredEndpoint("https://h.example/v1/responses"))
        assertFalse(EndpointPaths.hasConfiguredEndpoint(""))
    }
}
