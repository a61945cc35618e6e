/*
 * Supplies a Task2 of unknown type argument through its single method.
 */
package unnamed;

import kotlin.SinceKotlin;

/**
 * 任务规格提供者接口.
 */
@SinceKotlin(
    version = "1.4"
)
public interface TaskSpecProvider {
  Task2<?> getTaskSpec();
}
