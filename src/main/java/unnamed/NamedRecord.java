package unnamed;

/**
 * 带名称的记录
 *
 */
public class NamedRecord {
    private int number;
    private String name;

    public NamedRecord() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + number + StringDecoder.decode(new byte[]{}, new byte[]{}) + name + '\'' +
                '}';
    }

    public NamedRecord(int number, String name) {
        this.number = number;
        this.name = name;
    }

}
