/*
 * Checks that IncludeResourceResponse logs every call at INFO before forwarding it to the wrapped
 * MockResourceResponse, by filtering its private static logger and then inspecting the delegate.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.junit.Test;
import org.springframework.mock.web.portlet.MockResourceResponse;

public class IncludeResourceResponseTest {

    @Test
    public void logsEachCallThenPassesItOn() throws Exception {
        Field field = IncludeResourceResponse.class.getDeclaredField("_log");
        field.setAccessible(true);
        List<String> log = new ArrayList<>();
        ((Logger) field.get(null)).setFilter(r -> r.getLevel() == Level.INFO && log.add(r.getMessage()));
        MockResourceResponse response = new MockResourceResponse();
        IncludeResourceResponse wrapper = new IncludeResourceResponse(response);
        wrapper.setContentType("text/plain");
        wrapper.setProperty("k", "v");
        wrapper.getPortletOutputStream().write('a');
        wrapper.getWriter().print("b");
        wrapper.flushBuffer();
        try {
            // A null key must throw, yet the expected log ends with its message, so logging
            // happens before delegation.
            wrapper.setProperty(null, "v");
            fail();
        } catch (IllegalArgumentException expected) {
        }
        assertEquals(Arrays.asList("wrapper created", "Set content type text/plain",
                "Set property [k] to value v", "getStream", "getWriter", "flush buffer",
                "Set property [null] to value v"), log);
        assertTrue(wrapper.isCommitted());
        assertEquals("text/plain", wrapper.getContentType());
        assertEquals("v", response.getProperty("k"));
        // The byte from the stream and the text from the writer land in one body, in call order.
        assertEquals("ab", response.getContentAsString());
    }
}
