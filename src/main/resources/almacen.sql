-- Schema read by JsearchPopup: the products of the store
create schema if not exists almacen;

create table if not exists almacen.producto (
    idproducto serial primary key,
    descripcion varchar(200) not null
);
