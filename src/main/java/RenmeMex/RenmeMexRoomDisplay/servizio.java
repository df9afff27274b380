package RenmeMex.RenmeMexRoomDisplay;

// The service module servizio: the first commit uses only its type (servizio _s, _servizio), so it holds no code.
public class servizio {
}
