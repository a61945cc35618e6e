package unnamed;

public interface StringKeys {

    interface FirstKeys {

        String FIRST_KEY = StringDecoder.decode(new byte[]{},
                new byte[]{});

        interface FirstNestedKeys {

            String FIRST_NESTED_KEY = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }

    }

    interface SecondKeys {

        String SECOND_KEY = StringDecoder.decode(new byte[]{},
                new byte[]{});

        interface SecondNestedKeys {

            String SECOND_NESTED_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

    }

}
