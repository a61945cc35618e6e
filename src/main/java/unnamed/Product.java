package unnamed;

public class Product {
}
