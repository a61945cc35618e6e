/*
 * Combines ApplicationHolder2 and FunctionInnerBuy into one type with a KEY constant.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public interface InnerBuyConfig extends ApplicationHolder2,
		FunctionInnerBuy {

	String KEY = StringDecoder.decode(new byte[]{},new byte[]{});
}
