/*
 * Data holder that fastjson fills from a JSON object carrying two string lists, guessYouLikeList
 * and allSeeList.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class RecommendResponse {
    // 猜你喜欢列表
    @JSONField(name = "guessYouLikeList")
    public List<String> guessYouLikeList;

    @JSONField(name = "allSeeList")
    public List<String> allSeeList;
}
