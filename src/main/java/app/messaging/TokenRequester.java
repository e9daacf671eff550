package app.messaging;

/** Asks the messaging service for a registration token. */
public class TokenRequester {
}
