package unnamed;

/**
 * 线程名称转换器
 * 实现Converter2接口，用于将Thread对象转换为带"Thread: "前缀的线程名称字符串
 */
public class ThreadNameFormatter implements Converter2 {

    /**
     * 将输入的Thread对象转换为带"Thread: "前缀的线程名称字符串
     * @param event 需要转换的Thread对象
     * @return 带"Thread: "前缀的线程名称字符串
     */
    @Override
    public String convert(Object event) {
        Thread _event = (Thread) event;
        String result = new StringBuffer().append("Thread: ").append(_event.getName()).toString();
        return result;
    }
}
