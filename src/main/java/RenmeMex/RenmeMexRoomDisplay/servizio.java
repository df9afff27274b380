package RenmeMex.RenmeMexRoomDisplay;

// The service module servizio: the other modules only declare a field of its type (_servizio), so it holds no code.
public class servizio {
}
