/*
 * Exercises ReservaSalaOracleHome on room bookings: inserting, filtered and ordered listing,
 * counting, answering and deleting. Each test uses its own range of codes, so bookings made by
 * another test never reach its assertions. Booking numbers are read back by listing, not taken
 * from the insert call.
 */
package model.csh.dao;

import static model.csh.dao.CshRows.exec;
import static model.csh.dao.CshRows.order;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ReservaSalaOracleHomeTest {

	private static final ReservaSalaOracleHome HOME = ReservaSalaOracleHome.getHome();

	/**
	 * Every booking is made on this midnight, which the date-range assertion also uses as its
	 * lower bound.
	 */
	private static final Timestamp DIA = Timestamp.valueOf("2026-11-02 00:00:00");

	private static List<Integer> salas(List<ReservaSalaData> reservas) {
		List<Integer> res = new ArrayList<Integer>();
		for (ReservaSalaData r : reservas)
			res.add(r.getCdSala());
		return res;
	}

	/** A booking is seen by an employee for the rooms given to them, directly or through their building, and for rooms given to nobody. */
	@Test
	public void salasVisiveisAoFuncionario() throws Exception {
		// Room 9511 is given to employee 9511 directly, room 9512 to employee 9512 through its
		// building, and room 9513 to nobody.
		exec("INSERT INTO CSH.T_TBSALA (CD_SALA, CD_EDIFICIO) VALUES (9511, 9511), (9512, 9512), (9513, 9513)",
				"INSERT INTO CSH.T_FUNC_SALA VALUES (9511, 9511)", "INSERT INTO CSH.T_FUNC_EDIFICIO VALUES (9512, 9512)");
		for (int sala = 9511; sala <= 9513; sala++)
			HOME.insertReservaSala(9519, 1, null, 951001L, DIA, 1L, sala, 60);

		// Employee 9511 sees its own room plus the unassigned 9513, but not 9512.
		assertEquals("[9511, 9513]", salas(HOME.findAllReservaSala(null, null, null, null, null, null, 9519, 9511,
				order("CdSala", "ASC"))).toString());
		assertEquals("[9512, 9513]", salas(HOME.findAllReservaSala(null, null, null, null, null, null, 9519, 9512,
				order("CdSala", "ASC"))).toString());
		// Employee 9518 has no room or building, so only the unassigned 9513 is visible and the
		// count is 1.
		assertEquals(Long.valueOf(1), HOME.countAllReservaSala(null, null, null, null, null, null, 9519, 9518));
	}

	/** The state and registering-employee filters; the count agrees with the list. */
	@Test
	public void filtrosEstadoEFuncionario() throws Exception {
		HOME.insertReservaSala(9520, 1, "pendente", 952001L, DIA, 1L, 9521, 60);
		HOME.insertReservaSala(9520, 2, "aceite", 952001L, DIA, 2L, 9521, 60);
		HOME.insertReservaSala(9521, 1, "outro", 952001L, DIA, 3L, 9521, 60);

		// State 1 with 9520 keeps only the first booking; the third also has state 1 but was
		// registered under 9521.
		List<ReservaSalaData> pendentes = HOME.findAllReservaSala(1, null, null, 9520, order("NrPedido", "ASC"));
		assertEquals(1, pendentes.size());
		assertEquals("pendente", pendentes.get(0).getObservacoes());
		assertEquals(Long.valueOf(1), HOME.countAllReservaSala(1, null, null, 9520));
		assertEquals(Long.valueOf(2), HOME.countAllReservaSala(null, null, null, 9520));
		// The range spans the whole day, so both 9520 bookings match, while a range on the
		// following day matches none.
		assertEquals(2, HOME.findAllReservaSala(null, DIA, Timestamp.valueOf("2026-11-02 23:59:00"), 9520, order("NrPedido", "ASC")).size());
		Timestamp seguinte = Timestamp.valueOf("2026-11-03 00:00:00");
		assertEquals(Long.valueOf(0), HOME.countAllReservaSala(null, seguinte, seguinte, 9520));
		List<ReservaSalaData> todas = HOME.findAllReservaSala(null, null, null, 9520, order("NrPedido", "DESC"));
		assertEquals("aceite", todas.get(0).getObservacoes());
		// In descending order the later insert comes first, and its number is exactly one above
		// the earlier one.
		assertEquals(todas.get(1).getNrPedido() + 1, todas.get(0).getNrPedido().longValue());
	}

	/** A booking answered keeps the answer and who gave it; deleted, it is no longer found. */
	@Test
	public void respondidaEApagada() throws Exception {
		HOME.insertReservaSala(9530, 1, null, 953001L, DIA, 1L, 9531, 60);
		// The only booking under 9530 is listed to learn the number it was given.
		Long nr = HOME.findAllReservaSala(null, null, null, 9530, order("NrPedido", "ASC")).get(0).getNrPedido();

		HOME.updateReservaSala(nr, 3, 9539, "Sala em obras");
		ReservaSalaData reserva = HOME.findReservaSala(nr);
		assertEquals(Integer.valueOf(3), reserva.getCdEstado());
		assertEquals(Integer.valueOf(9539), reserva.getCdFuncVald());
		assertEquals("Sala em obras", reserva.getDsResposta());

		HOME.deleteReservaSala(nr);
		assertNull(HOME.findReservaSala(nr));
	}
}
