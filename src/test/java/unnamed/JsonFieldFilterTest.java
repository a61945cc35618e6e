package unnamed;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Set;

import org.junit.Test;

/** The filter hands out the set of the class's JSON field names as its include set. */
public class JsonFieldFilterTest {

    public static class Named extends BaseResponse {
        @JSONField(name = "code")
        public int code;
    }

    @Test
    public void theIncludeSetHoldsTheAnnotatedNames() {
        assertEquals(Set.of("code"), new JsonFieldFilter(Named.class).getIncludes());
    }
}
